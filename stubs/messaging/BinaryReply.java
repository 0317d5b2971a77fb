package messaging;

import java.nio.ByteBuffer;

/** Stands for Flutter's binary reply under another name of je.f_2. */
public interface BinaryReply extends je.f_2 {
    void reply(ByteBuffer reply);
}
