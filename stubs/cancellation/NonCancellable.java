package cancellation;

/** Stand-in for the futures library's source future (made-up name). */
public class NonCancellable {
}
