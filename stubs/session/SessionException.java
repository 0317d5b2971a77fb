package session;

/** Stands for the media player's DRM session exception. */
public class SessionException extends Exception {
    public SessionException(Throwable cause) {
        super(cause);
    }
}
