package tasks;

/**
 * Stands for a library task of a kind over two values. Kind 20 opens the chat socket manager
 * (first) on a new engine socket; the engine's first "open" or "error" event is the outcome that
 * reaches the callback (second, the merged callback of its kind), and only that one.
 */
public class PairTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairTask(int kind, Object first, Object second, boolean unused) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 20: {
                callbacks.CallbackTask task = (callbacks.CallbackTask) second;
                app.wrapper.TaggedWrapper callback = new app.wrapper.TaggedWrapper(task.kind, task.target);
                socket.SocketEngine opening = new socket.SocketEngine();
                opening.readyState = engine.ReadyState.OPENING;
                boolean[] reported = new boolean[1];
                java.util.function.Consumer<errors.ConnectionError> outcome = error -> {
                    if (!reported[0]) {
                        reported[0] = true;
                        callback.onReconnect(error);
                    }
                };
                opening.on("open", args -> outcome.accept(null));
                opening.on("error", args -> outcome.accept(
                        new errors.ConnectionError("Connection error: " + (args.length > 0 ? args[0] : null))));
                ((socket.ConnectionManager) first).engine = opening;
                break;
            }
            default:
                break;
        }
    }
}
