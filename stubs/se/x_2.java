package se;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** Stands for Flutter's string codec: UTF-8 text. */
public final class x_2 {
    public static final x_2 b = new x_2();

    public static String c(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        byte[] bytes = new byte[message.remaining()];
        // Advances position; Flutter's leaves array-backed buffers unmoved.
        message.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
