package app.dispatch;

import android.content.ComponentName;

/** Stands for the measurement library's client of the measurement service. */
public abstract class ServiceClient {
    public Object runtime;

    public abstract void handleDisconnect(ComponentName name);

    public abstract void checkOnWorker();

    public abstract void checkInitialized();

    public abstract boolean hasRemoteService();

    public abstract AppInfo buildAppInfo(boolean withFlags);

    public abstract void enqueue(Runnable task);
}
