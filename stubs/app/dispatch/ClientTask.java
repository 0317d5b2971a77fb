package app.dispatch;

/** Stands for the measurement library's service-client task of a kind. */
public class ClientTask implements Runnable {
    public final ServiceClient client;
    public final AppInfo appInfo;
    public final int kind;

    public ClientTask(ServiceClient client, AppInfo appInfo, int kind) {
        this.client = client;
        this.appInfo = appInfo;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
