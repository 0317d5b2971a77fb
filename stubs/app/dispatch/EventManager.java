package app.dispatch;

/** Stands for the measurement library's event manager, on its runtime's worker; it is initialized once it has its runtime. */
public class EventManager {
    public ScheduledTask pendingJob;
    public Object runtime;

    public void checkOnWorker() {
        ((MeasurementRuntime) runtime).worker.checkOnWorker();
    }

    public void checkInitialized() {
        MeasurementRuntime.requireInitialized(runtime);
    }
}
