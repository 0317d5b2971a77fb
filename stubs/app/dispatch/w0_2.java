/*
 * Prints unconditionally, unlike the measurement library, which checks Log.isLoggable first.
 */
package app.dispatch;

import android.util.Log;

/** Stands for one level of the measurement library's log; it writes to android.util.Log. */
public class w0_2 {
    public final int a;

    public w0_2(int priority) {
        this.a = priority;
    }

    public void b(String message) {
        Log.println(a, "FA", message);
    }

    public void c(String message, Object arg) {
        Log.println(a, "FA", message + ": " + arg);
    }

    public void d(Object first, Object second, String message) {
        Log.println(a, "FA", message + ": " + first + ", " + second);
    }

    public void e(String message, Object first, Object second, Object third) {
        Log.println(a, "FA", message + ": " + first + ", " + second + ", " + third);
    }
}
