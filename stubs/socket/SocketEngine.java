package socket;

/** Stands for the chat socket library's engine socket; engine.EngineSocket does the work. */
public class SocketEngine extends engine.EngineSocket {
}
