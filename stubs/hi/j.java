package hi;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Stands for Okio's buffer: bytes written at the end, read from the front; b is its size. */
public class j {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private int head;
    public long b;

    public void S(int value) {
        out.write(value);
        b++;
    }

    public void f0(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.write(bytes, 0, bytes.length);
        b += bytes.length;
    }

    public byte[] u(long byteCount) throws EOFException {
        if (byteCount > b) {
            throw new EOFException();
        }
        byte[] bytes = Arrays.copyOfRange(out.toByteArray(), head, head + (int) byteCount);
        head += (int) byteCount;
        b -= byteCount;
        return bytes;
    }
}
