package h3;

/** Stands for a media player task; kind 10 hands a playback-info update (b) to its player (a) on the player's thread. */
public class q_2 implements Runnable {
    public final Object a;
    public final int kind;
    public final Object b;

    public q_2(Object player, int kind, Object update) {
        this.a = player;
        this.kind = kind;
        this.b = update;
    }

    @Override
    public void run() {
        if (kind == 10) {
            ((l3.a0_2) a).H((g5.y_2) b);
        }
    }
}
