package socket;

/** Stands for the chat socket library's reconnect task of a manager. */
public class ReconnectTask {
    public Object manager;

    public ReconnectTask(Object manager) {
        this.manager = manager;
    }
}
