package u9;

/** Stands for a library's argument checks. */
public final class qb_2 {
    private qb_2() {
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
