package socket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.logging.Logger;

/**
 * Stands for the chat socket library's connection manager: its reconnect state, the engine socket
 * of its last open, and the events it emits to listeners.
 */
public class ConnectionManager {
    public static final Logger LOGGER = Logger.getLogger(ConnectionManager.class.getName());
    public static final Logger logger = LOGGER;

    public boolean skipReconnect;
    public boolean reconnecting;
    public final Backoff backoff = new Backoff();
    public SocketEngine engine;
    private final Map<String, List<Consumer<Object[]>>> listeners = new HashMap<>();

    public void on(String event, Consumer<Object[]> listener) {
        listeners.computeIfAbsent(event, key -> new ArrayList<>()).add(listener);
    }

    public void emit(String event, Object... args) {
        for (Consumer<Object[]> listener : listeners.getOrDefault(event, List.of())) {
            listener.accept(args);
        }
    }

    public void emitEvent(String event, Object... args) {
        emit(event, args);
    }

    /** Counts and starts the next attempt on the event loop unless one is under way or reconnecting is off. */
    public void reconnect() {
        if (!reconnecting && !skipReconnect) {
            reconnecting = true;
            backoff.attempts++;
            events.EventLoop.exec(new app.dispatch.TaskRunnable(24, new ReconnectTask(this)));
        }
    }

    /** Counts the attempts. */
    public static class Backoff {
        public int attempts;
    }
}
