package socket;

import java.util.ArrayList;
import packets.Packet;

/**
 * Stands for the chat socket library's socket: its engine and the queue of packets waiting to go
 * out. A packet sent while another is being sent waits in the queue; otherwise the engine writes it.
 */
public class SocketClient {
    public SocketEngine engine;
    public boolean sending;
    public final ArrayList sendQueue = new ArrayList();

    public void send(Packet packet) {
        if (sending) {
            sendQueue.add(packet);
        } else {
            engine.write(packet);
        }
    }
}
