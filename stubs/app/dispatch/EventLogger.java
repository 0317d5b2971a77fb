package app.dispatch;

import android.util.Log;

/** Stands for the measurement library's logger and its levels. */
public class EventLogger {
    public final Channel error = new Channel(Log.ERROR);
    public final Channel warning = new Channel(Log.WARN);
    public final Channel info = new Channel(Log.INFO);
    public final Channel debug = new Channel(Log.DEBUG);
    public final Channel verbose = new Channel(Log.VERBOSE);

    /** One log level. */
    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logValue(String message, Object value) {
            log(message + ": " + value);
        }

        public void logValues(Object first, Object second, String message) {
            log(message + ", " + first + ", " + second);
        }
    }
}
