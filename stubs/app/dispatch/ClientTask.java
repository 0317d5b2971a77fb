package app.dispatch;

/**
 * Stands for the measurement library's service-client task of a kind, which hands its work to the
 * measurement service on Play services: a plain stand-in for that service, so run() does nothing.
 */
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
