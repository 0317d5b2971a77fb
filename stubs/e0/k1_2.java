package e0;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

/** Stands for the camera pipe's camera request. */
public abstract class k1_2 {
    /** A request's completion signal: z registers a handler told when it completes. */
    public static class Signal {
        public final CompletableDeferred<Object> deferred = CompletableDeferredKt.CompletableDeferred(null);

        public void z(Function1<? super Throwable, kotlin.Unit> handler) {
            deferred.invokeOnCompletion(handler);
        }

        public void complete() {
            deferred.complete(kotlin.Unit.INSTANCE);
        }
    }
}
