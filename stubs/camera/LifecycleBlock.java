package camera;

import androidx.lifecycle.q_2;
import kotlinx.coroutines.JobKt;

/**
 * Stands for the body that androidx.lifecycle's LifecycleCoroutineScopeImpl.register launches
 * (kind 4): the scope observes its lifecycle while that is at least INITIALIZED, else it is
 * cancelled.
 */
public final class LifecycleBlock extends fg.g_2 implements ng.p_2 {
    public final Object target;
    public final int kind;

    public LifecycleBlock(Object target, dg.c_2 completion, int kind) {
        super(2, completion);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object i(Object scope, Object completion) {
        return ((LifecycleBlock) j(dg.c_2.of((kotlin.coroutines.Continuation) completion), scope)).m(kotlin.Unit.INSTANCE);
    }

    @Override
    public final dg.c_2 j(dg.c_2 completion, Object argument) {
        return new LifecycleBlock(this.target, completion, this.kind);
    }

    @Override
    public final Object m(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // Only the register body, kind 4, is imitated here; any other kind throws instead of
        // running a body.
        if (this.kind != 4) {
            throw new IllegalStateException("LifecycleBlock kind " + this.kind);
        }
        q_2 scope = (q_2) this.target;
        if (scope.a.state >= 1) {
            scope.a.addObserver(scope);
        } else {
            JobKt.cancel(scope.getCoroutineContext(), null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
