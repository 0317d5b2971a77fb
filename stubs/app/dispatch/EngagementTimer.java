package app.dispatch;

import android.os.SystemClock;

/**
 * Stands for the measurement library's engagement timer: record() adds the elapsed time since its
 * last record (or since it was made) to engagedMillis; task is its scheduled task.
 */
public class EngagementTimer {
    public Object task = new ScheduledTask();
    public long engagedMillis;
    private long lastRecorded = SystemClock.elapsedRealtime();

    public void record(long elapsedTime, boolean force, boolean isBackground) {
        engagedMillis += elapsedTime - lastRecorded;
        lastRecorded = elapsedTime;
    }
}
