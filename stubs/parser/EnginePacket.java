package parser;

/** Stands for the chat socket engine's packet. */
public class EnginePacket {
    public final String type;
    public final Object data;

    public EnginePacket(String type, Object data) {
        this.type = type;
        this.data = data;
    }
}
