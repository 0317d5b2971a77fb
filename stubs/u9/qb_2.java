package u9;

/**
 * Stands for the camera library's preconditions: f and a fail with the message when the condition
 * is false, d when the value is negative.
 */
public final class qb_2 {
    private qb_2() {
    }

    public static void f(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void a(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static int d(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }
}
