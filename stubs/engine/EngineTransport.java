package engine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import parser.EnginePacket;

/** Stands for the chat socket engine's transport: the packets it is sent go out in order (sent). */
public class EngineTransport {
    public final List<EnginePacket> sent = new ArrayList<>();

    public void send(EnginePacket[] packets) {
        sent.addAll(Arrays.asList(packets));
    }
}
