package u9;

import android.os.Looper;

/** Stands for the camera library's thread check: b() is true on the main thread. */
public final class pe_2 {
    private pe_2() {
    }

    public static boolean b() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
