package sync;

/** Stand-in for the Flutter key-event reply handler (made-up name). */
public interface ConsumerHandler {
    void handleJsonResult(Object reply);
}
