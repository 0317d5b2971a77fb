package g5;

/** Stand-in for the media player's playback-info update (generated name): info a, acknowledged operations b. */
public final class y_2 {
    public final l3.w0_2 a;
    public int b;

    public y_2(l3.w0_2 info) {
        a = info;
    }

    public void c(int operationAcks) {
        b += operationAcks;
    }
}
