package encoding;

/** Stand-in for the encoders library's encoding error (made-up name). */
public class EncodeException extends RuntimeException {
    public EncodeException(String message) {
        super(message);
    }
}
