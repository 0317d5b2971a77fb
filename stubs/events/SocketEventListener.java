package events;

/** Stands for the chat socket library's event listener. */
public interface SocketEventListener {
    void processArgs(Object[] args);
}
