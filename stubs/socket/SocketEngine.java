package socket;

/** Stands for the chat socket library's engine socket. */
public class SocketEngine {
}
