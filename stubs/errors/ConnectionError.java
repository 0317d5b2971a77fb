package errors;

/** Stands for the chat socket library's connection error. */
public class ConnectionError extends Exception {
    public ConnectionError(String message) {
        super(message);
    }
}
