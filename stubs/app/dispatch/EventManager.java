package app.dispatch;

/** Stands for the measurement library's event manager. */
public abstract class EventManager {
    public ScheduledTask pendingJob;
    public Object runtime;

    public abstract void checkOnWorker();

    public abstract void checkInitialized();
}
