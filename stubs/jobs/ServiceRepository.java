/*
 * Forwards each launch call to zg.y_2.s unchanged.
 */
package jobs;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Stands for kotlinx.coroutines' launch with Kotlin's default-argument mask, as zg.y_2.s. */
public final class ServiceRepository {
    private ServiceRepository() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return zg.y_2.s(scope, context, start, block, mask);
    }
}
