package app.camera.futures;

import java.util.concurrent.CompletableFuture;

/** Stands for the futures library's helpers: nonCancelling gives a future whose cancelling leaves the source running. */
public final class FutureUtils {
    private FutureUtils() {
    }

    public static CompletableFuture<?> nonCancelling(CompletableFuture<?> future) {
        return future.thenApply(value -> value);
    }
}
