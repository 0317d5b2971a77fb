package e3;

import android.util.Pair;

/** Stand-in for the media player's timeline (generated name): windows of one period each, period i in window i. */
public abstract class p0_2 {
    /** Number of windows. */
    public abstract int o();

    /** Uid of the period in window index. */
    public abstract Object uid(int index);

    public boolean p() {
        return o() == 0;
    }

    /** Index of the period with uid, or -1. */
    public int b(Object uid) {
        for (int n = 0; n < o(); n++) {
            if (uid(n).equals(uid)) {
                return n;
            }
        }
        return -1;
    }

    /** First window index, or -1 when empty. */
    public int a(boolean shuffle) {
        return p() ? -1 : 0;
    }

    public o0_2 m(int index, o0_2 window, long defaultPositionProjectionUs) {
        window.k = 0;
        return window;
    }

    /** Period uid and position for a window position. */
    public Pair i(o0_2 window, Object period, int index, long positionUs) {
        m(index, window, 0);
        return Pair.create(uid(index), positionUs == -9223372036854775807L ? window.k : positionUs);
    }
}
