package uptime;

import android.os.SystemClock;

/** Stands for the Firebase transport's uptime clock. */
public class UptimeClock {
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
