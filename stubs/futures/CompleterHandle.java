package futures;

import java.util.concurrent.CompletableFuture;

/** Stand-in for the futures library's completer (made-up name): completes its future with a value, a failure or a cancellation. */
public class CompleterHandle {
    public final CompletableFuture<Object> future = new CompletableFuture<>();

    public boolean set(Object value) {
        return future.complete(value);
    }

    public boolean setException(Throwable failure) {
        return future.completeExceptionally(failure);
    }

    public boolean setCancelled() {
        return future.cancel(false);
    }
}
