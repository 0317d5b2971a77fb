package cancellation;

import java.util.concurrent.CompletableFuture;

/** Stand-in for the futures library's source future (made-up name): ends with a value, a failure or a cancellation. */
public class NonCancellable extends CompletableFuture<Object> {
}
