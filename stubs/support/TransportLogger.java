/*
 * Sends transport log messages to Android's Log, each under a tag made by putting "TRuntime."
 * before the given name.
 */
package support;

import android.util.Log;

/** Stand-in for the event transport's log (made-up name). */
public final class TransportLogger {
    public static String tag(String name) {
        return "TRuntime." + name;
    }

    public static void error(String name, String message, Throwable error) {
        Log.e(tag(name), message, error);
    }

    public static void debug(String name, String format, Object arg) {
        Log.d(tag(name), String.format(format, arg));
    }
}
