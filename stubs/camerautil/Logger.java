package camerautil;

import android.util.Log;

/** Stands for the camera library's logger. */
public final class Logger {
    private Logger() {
    }

    public static String tagFor(String tag) {
        return tag;
    }

    public static boolean isLoggable(int level, String tag) {
        return Log.isLoggable(tag, level);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
