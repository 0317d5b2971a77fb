package app.platform;

/** Stand-in for the Flutter key-event response callback (made-up name). */
public interface KeyEventReceiver {
    void onHandled(boolean handled);
}
