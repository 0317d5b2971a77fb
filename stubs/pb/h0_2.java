package pb;

/** Stand-in for the collections library's immutable list factory (generated name). */
public final class h0_2 {
    public static w0_2 o(Object item) {
        return new w0_2(new Object[] {java.util.Objects.requireNonNull(item)});
    }
}
