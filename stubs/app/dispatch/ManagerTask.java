package app.dispatch;

/**
 * Stands for the measurement library's event-manager task of a kind, which hands its work to the
 * measurement service on Play services: a plain stand-in for that service, so run() does nothing.
 */
public class ManagerTask implements Runnable {
    public final EventManager manager;
    public final int kind;

    public ManagerTask(EventManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
