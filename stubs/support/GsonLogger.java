package support;

/** Stand-in for a Gson helper object (made-up name). */
public final class GsonLogger {
}
