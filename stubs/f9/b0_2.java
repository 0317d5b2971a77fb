package f9;

/** Stand-in for the Play services precondition checks (generated name). */
public final class b0_2 {
    public static String d(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
