package engine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.logging.Logger;

import parser.EnginePacket;

/**
 * Stands for the chat socket engine's socket: its ready state, its transport, and the events it
 * emits to the listeners set with on(). Data written while it is not closing waits in a write
 * buffer that flush() sends through the transport unless the socket is closed or upgrading.
 * onClose() closes it once and emits "close" with the reason and cause.
 */
public class EngineSocket {
    public static final Logger logger = Logger.getLogger(EngineSocket.class.getName());

    public ReadyState readyState;
    public boolean upgrading;
    public EngineTransport transport;
    private final List<EnginePacket> writeBuffer = new ArrayList<>();
    private final Map<String, List<Consumer<Object[]>>> listeners = new HashMap<>();

    public void on(String event, Consumer<Object[]> listener) {
        listeners.computeIfAbsent(event, key -> new ArrayList<>()).add(listener);
    }

    public void emitEvent(String event, Object... args) {
        for (Consumer<Object[]> listener : listeners.getOrDefault(event, List.of())) {
            listener.accept(args);
        }
    }

    public void onClose(String reason, Exception cause) {
        if (readyState != ReadyState.CLOSED) {
            readyState = ReadyState.CLOSED;
            emitEvent("close", reason, cause);
        }
    }

    /** Writes text or bytes as a message packet. */
    public void write(Object data) {
        if (readyState != ReadyState.CLOSING && readyState != ReadyState.CLOSED) {
            writeBuffer.add(new EnginePacket("message", data));
            flush();
        }
    }

    public void flush() {
        if (readyState != ReadyState.CLOSED && transport != null && !upgrading && !writeBuffer.isEmpty()) {
            EnginePacket[] packets = writeBuffer.toArray(new EnginePacket[0]);
            writeBuffer.clear();
            transport.send(packets);
        }
    }

    public void useTransport(EngineTransport transport) {
        this.transport = transport;
    }

    public static void setTransport(EngineSocket socket, EngineTransport transport) {
        socket.useTransport(transport);
    }
}
