package packets;

/**
 * Stands for the chat socket library's packet: its type (2 an event, 3 an ack) and its data, a JSON
 * array of the event's name and arguments, any of which may be or hold byte arrays.
 */
public class Packet {
    public final int type;
    public final Object data;

    public Packet(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
