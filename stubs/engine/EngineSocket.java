package engine;

import java.util.logging.Logger;

/** Stands for the chat socket engine's socket. */
public abstract class EngineSocket {
    public static final Logger logger = Logger.getLogger(EngineSocket.class.getName());

    public ReadyState readyState;
    public boolean upgrading;

    public abstract void onClose(String reason, Exception cause);

    public abstract void emitEvent(String event, Object... args);

    public abstract void flush();

    public abstract void useTransport(EngineTransport transport);

    public static void setTransport(EngineSocket socket, EngineTransport transport) {
        socket.useTransport(transport);
    }
}
