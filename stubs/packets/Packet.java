package packets;

/** Stands for the chat socket library's packet. */
public class Packet {
}
