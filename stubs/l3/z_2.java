package l3;

/** Stand-in for the media player's playlist entry (generated name): uid a, source b. */
public final class z_2 {
    public final Object a;
    public final Object b;

    public z_2(Object uid, Object source) {
        a = uid;
        b = source;
    }
}
