package s3;

/** Stand-in for the media player's shuffle order (generated name), in playlist order. */
public final class z0_2 {
    public final int length;

    public z0_2(int length) {
        this.length = length;
    }

    /** The order after inserting count items. */
    public z0_2 a(int count) {
        return new z0_2(length + count);
    }
}
