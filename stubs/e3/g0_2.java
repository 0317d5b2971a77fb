package e3;

/** Stand-in for the media player's playback parameters (generated name): a first value, b second. */
public final class g0_2 {
    public static final g0_2 DEFAULT = new g0_2(1f, 1f);
    public final float a;
    public final float b;

    public g0_2(float a, float b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof g0_2 && a == ((g0_2) other).a && b == ((g0_2) other).b;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(a) * 31 + Float.hashCode(b);
    }
}
