package se;

/** Stand-in for the Flutter string message codec (generated name). */
public final class x_2 {
    public static final x_2 b = new x_2();
}
