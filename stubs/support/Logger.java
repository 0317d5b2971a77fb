package support;

import android.util.Log;

/** Stand-in for the camera library's log (made-up name). */
public final class Logger {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static boolean isErrorEnabled() {
        return Log.isLoggable("CXCP", Log.ERROR);
    }
}
