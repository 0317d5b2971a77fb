package requests;

/** Stand-in for the event transport's batched log request (made-up name). */
public class LogRequest {
}
