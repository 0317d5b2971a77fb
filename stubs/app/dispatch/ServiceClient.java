package app.dispatch;

import android.content.ComponentName;

/**
 * Stands for the measurement library's client of the measurement service: service names the
 * connected service until it disconnects; its tasks go to its runtime's worker.
 */
public class ServiceClient {
    public Object runtime;
    public ComponentName service;

    public void handleDisconnect(ComponentName name) {
        if (name.equals(service)) {
            service = null;
        }
    }

    public void checkOnWorker() {
        ((MeasurementRuntime) runtime).worker.checkOnWorker();
    }

    public void checkInitialized() {
        MeasurementRuntime.requireInitialized(runtime);
    }

    public boolean hasRemoteService() {
        return service != null;
    }

    public AppInfo buildAppInfo(boolean withFlags) {
        return new AppInfo();
    }

    public void enqueue(Runnable task) {
        ((MeasurementRuntime) runtime).worker.post(task);
    }
}
