package support;

/** Stand-in for the camera library's trace marker (made-up name); the stand-in records no traces. */
public final class TraceUtil {
    public static void mark() {
    }
}
