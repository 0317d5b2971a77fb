package h3;

import android.os.Build;

/** Stand-in for the media player's utilities (generated name): device line a, time conversions. */
public final class c0_2 {
    public static final String a = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;
    private static final long UNSET = -9223372036854775807L;

    /** Milliseconds to microseconds; unset stays unset. */
    public static long D(long ms) {
        return ms == UNSET ? ms : ms * 1000;
    }

    /** Microseconds to milliseconds; unset stays unset. */
    public static long L(long us) {
        return us == UNSET ? us : us / 1000;
    }
}
