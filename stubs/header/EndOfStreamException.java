package header;

import java.io.IOException;

/** Stands for the image-cache library's end-of-stream exception of header reads. */
public class EndOfStreamException extends IOException {
    public EndOfStreamException() {
        super("Unexpectedly reached end of a file");
    }
}
