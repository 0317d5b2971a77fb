package header;

/** Stands for the image-cache library's byte reader of image headers. */
public interface ByteReader {
    int readUint16() throws EndOfStreamException;

    short readUint8() throws EndOfStreamException;

    int read(int byteCount, byte[] buffer) throws EndOfStreamException;

    long skip(long byteCount);
}
