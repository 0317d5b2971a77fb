package u9;

/** Stands for the camera library's preconditions: f fails with the message when the condition is false. */
public final class qb_2 {
    private qb_2() {
    }

    public static void f(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
