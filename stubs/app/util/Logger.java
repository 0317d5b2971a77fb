package app.util;

import android.util.Log;

/** Stands for the camera pipe's log switches, read from android.util.Log. */
public final class Logger {
    private Logger() {
    }

    public static boolean isDebugEnabled(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public static boolean isWarnEnabled() {
        return Log.isLoggable("CXCP", Log.WARN);
    }
}
