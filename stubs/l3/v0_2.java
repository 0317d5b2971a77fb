package l3;

/** Stand-in for the media player's media source holder (generated name): source a, uid b. */
public final class v0_2 {
    public final s3.a_2 a;
    public final Object b = new Object();

    public v0_2(s3.a_2 source, boolean useLazyPreparation) {
        a = source;
    }
}
