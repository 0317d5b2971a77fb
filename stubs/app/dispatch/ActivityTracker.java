package app.dispatch;

/** Stands for the measurement library's activity tracker, on its runtime's worker. */
public class ActivityTracker {
    public Object runtime;
    public boolean inBackground;
    public EngagementTimer engagement;

    public void checkOnWorker() {
        ((MeasurementRuntime) runtime).worker.checkOnWorker();
    }
}
