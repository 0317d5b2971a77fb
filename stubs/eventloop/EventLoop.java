package eventloop;

/** Stands for the chat socket library's event loop under another name; events.EventLoop does the work. */
public final class EventLoop {
    private EventLoop() {
    }

    public static void schedule(Runnable task) {
        events.EventLoop.exec(task);
    }
}
