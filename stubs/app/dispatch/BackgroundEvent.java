package app.dispatch;

/** Stands for the measurement library's went-to-background event and the tracker it belongs to. */
public class BackgroundEvent {
    public Owner owner;
    public long elapsedTime;
    public long timestampMillis;

    /** The part that holds the activity tracker. */
    public static class Owner {
        public Object tracker;
    }
}
