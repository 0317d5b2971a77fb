package coroutines;

import execution.ExecutionContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import scopes.BoundScope;

/**
 * Stands for kotlinx.coroutines' launch (with Kotlin's default-argument mask), CoroutineScope(context),
 * SupervisorJob() and CoroutineScope.cancel(). Not app.service's ServiceRepository.
 */
public final class ServiceRepository {
    private ServiceRepository() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return zg.y_2.s(scope, context, start, block, mask);
    }

    public static BoundScope scopeOf(ExecutionContext context) {
        return new BoundScope(context);
    }

    public static JobHandle supervisorJob() {
        return new JobHandle(SupervisorKt.SupervisorJob(null));
    }

    public static void cancel(BoundScope scope) {
        CoroutineScopeKt.cancel(scope, null);
    }
}
