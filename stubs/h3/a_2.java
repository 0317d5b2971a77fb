package h3;

import android.util.Log;

/** Stand-in for the media player's assertions and log (generated name). */
public final class a_2 {
    public static void c(boolean argument) {
        if (!argument) {
            throw new IllegalArgumentException();
        }
    }

    public static void i(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }

    public static Object j(Object value) {
        if (value == null) {
            throw new IllegalStateException();
        }
        return value;
    }

    /**
     * These two always log; media3's Log drops messages below its set level.
     */
    public static void q(String tag, String message) {
        Log.i(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }
}
