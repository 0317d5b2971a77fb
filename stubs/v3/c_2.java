package v3;

/** Stand-in for a bandwidth-meter listener entry (generated name): listener b, c once removed. */
public final class c_2 {
    public final Object b;
    public boolean c;

    public c_2(Object listener) {
        b = listener;
    }
}
