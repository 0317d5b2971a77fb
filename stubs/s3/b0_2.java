package s3;

/** Stand-in for the media player's media period id (generated name): period uid a. */
public final class b0_2 {
    public final Object a;

    public b0_2(Object uid) {
        a = uid;
    }
}
