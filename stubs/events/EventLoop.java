package events;

/** Stands for the chat socket library's event loop: tasks run in order. */
public final class EventLoop {
    private EventLoop() {
    }

    public static void exec(Runnable task) {
        task.run();
    }
}
