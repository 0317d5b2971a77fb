package app.dispatch;

/** Stands for the measurement library's activity tracker. */
public abstract class ActivityTracker {
    public Object runtime;
    public boolean inBackground;
    public EngagementTimer engagement;

    public abstract void checkOnWorker();
}
