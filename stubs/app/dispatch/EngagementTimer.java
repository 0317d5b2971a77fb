package app.dispatch;

/** Stands for the measurement library's engagement timer. */
public abstract class EngagementTimer {
    public Object task;

    public abstract void record(long elapsedTime, boolean force, boolean isBackground);
}
