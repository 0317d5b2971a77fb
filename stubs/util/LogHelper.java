package util;

import android.util.Log;

/** Stands for the media player's log helper. */
public final class LogHelper {
    private LogHelper() {
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
