package l3;

/** Stand-in for the media player's playback-info update listener (generated name): its player a. */
public final class u_2 {
    public final a0_2 a;

    public u_2(a0_2 player) {
        a = player;
    }
}
