package androidx.lifecycle;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

/**
 * Stands for androidx.lifecycle's LifecycleCoroutineScopeImpl: a scope bound to a lifecycle (a),
 * cancelled once the lifecycle is destroyed.
 */
public final class q_2 implements CoroutineScope {
    public final p_2 a;
    private final CoroutineContext context;

    public q_2(p_2 lifecycle, CoroutineContext context) {
        this.a = lifecycle;
        this.context = context;
        if (lifecycle.state == 0) {
            JobKt.cancel(context, null);
        }
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    public void onStateChanged() {
        if (a.state <= 0) {
            a.removeObserver(this);
            JobKt.cancel(context, null);
        }
    }
}
