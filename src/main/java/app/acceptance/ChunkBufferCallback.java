package app.acceptance;

import android.os.RemoteException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * A callback that buffers chunked data and passes the complete text to the sink
 */
public final class ChunkBufferCallback extends CallbackStub {

    public final ByteArrayOutputStream buffer;

    public final bh.k sink;

    public final int id;

    public ChunkBufferCallback(bh.k sink, int id) {
        this.id = id;
        this.sink = sink;
        this.buffer = new ByteArrayOutputStream();
    }

    @Override
    public final void sendChunk(byte[] data, boolean isLastChunk, AckCallback ack) throws RemoteException {
        try {
            // Chunks accumulate across calls until the last one arrives. Once the text is passed
            // on, the reset lets the next message start empty.
            buffer.write(data);
        } catch(IOException e) {
            throw sneakyThrow(e);
        }
        // If this is the last chunk, process the data
        if(isLastChunk) {
            byte[] fullData = buffer.toByteArray();
            // Decoding only after all chunks are joined keeps a multi-byte character split across
            // two chunks intact.
            String dataString = new String(fullData, kotlin.text.Charsets.UTF_8);
            sink.p(dataString);
            buffer.reset();
        }

        // Every chunk is acknowledged, the last one included. A null ack throws here, and an
        // exception from write or sink.p skips both the reset and the ack.
        ack.acknowledge();
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable error) throws T {
        throw (T) error;
    }

}
