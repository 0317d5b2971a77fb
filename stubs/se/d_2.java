package se;

import java.nio.ByteBuffer;

/** Stands for Flutter's binary message handler. */
public interface d_2 {
    void b(ByteBuffer message, je.f_2 reply);
}
