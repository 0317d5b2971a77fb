/*
 * Launches a coroutine; mask bit 1 defaults the context, bit 2 the start.
 */
package zg;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Stands for kotlinx.coroutines' launch, with Kotlin's default-argument mask. */
public final class y_2 {
    private y_2() {
    }

    public static Job s(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }
}
