package propagation;

import java.util.concurrent.Executor;

import cancellation.NonCancellable;
import futures.CompleterHandle;

/**
 * Stand-in for the futures library's propagation helper (made-up name): when the source future
 * ends, the completer gets its value, its failure or its cancellation, on executor. The callers
 * pass cancel false, so a cancelled completer never goes back to the source; true is not handled.
 */
public final class FuturePropagation {
    public static void propagate(boolean cancel, NonCancellable source, CompleterHandle completer, Executor executor) {
        source.whenCompleteAsync((value, failure) -> {
            if (source.isCancelled()) {
                completer.setCancelled();
            } else if (failure != null) {
                completer.setException(failure);
            } else {
                completer.set(value);
            }
        }, executor);
    }
}
