package logevents;

/** Stand-in for the event transport's transport context (made-up name): its transport name. */
public class LogEvent {
    public final String transport;

    public LogEvent(String transport) {
        this.transport = transport;
    }
}
