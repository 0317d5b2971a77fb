package h3;

/** Stand-in for a media player task (generated name); kind 10 applies a playback-info update on the player's thread. */
public final class q_2 implements Runnable {
    public final l3.a0_2 player;
    public final int kind;
    public final Object arg;

    public q_2(l3.a0_2 player, int kind, Object arg) {
        this.player = player;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        player.H((g5.y_2) arg);
    }
}
