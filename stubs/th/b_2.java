package th;

/** Stands for OkHttp's utilities: a is the empty byte array. */
public final class b_2 {
    public static final byte[] a = new byte[0];

    private b_2() {
    }
}
