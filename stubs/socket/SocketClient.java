package socket;

import java.util.ArrayList;
import packets.Packet;

/** Stands for the chat socket library's socket: its engine and the queue of packets waiting to go out. */
public abstract class SocketClient {
    public SocketEngine engine;
    public boolean sending;
    public final ArrayList sendQueue = new ArrayList();

    public abstract void send(Packet packet);
}
