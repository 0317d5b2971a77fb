package h3;

/** Stand-in for the media player's iteration-finished event (generated name): hands the flags to onEvents. */
public final class l_2 {
    private final e3.l0_2 player;

    public l_2(e3.l0_2 player) {
        this.player = player;
    }

    public void a(Object listener, Object flags) {
        ((e3.j0_2) listener).onEvents(player, new e3.i0_2(flags));
    }
}
