package app.dispatch;

/**
 * Stands for the measurement library's service-client task of a kind, which hands its work to the
 * measurement service on Play services: a plain stand-in for that service, so run() does nothing.
 */
public class ServiceClientTask implements Runnable {
    public final ServiceClient client;
    public final int kind;

    public ServiceClientTask(ServiceClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
