package propagation;

import java.util.concurrent.Executor;

import cancellation.NonCancellable;
import futures.CompleterHandle;

/** Stand-in for the futures library's propagation helper (made-up name); the stand-in source future never completes. */
public final class FuturePropagation {
    public static void propagate(boolean cancel, NonCancellable source, CompleterHandle completer, Executor executor) {
    }
}
