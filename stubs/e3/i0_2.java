package e3;

/** Stand-in for the media player's event set (generated name): the event flags of one iteration. */
public class i0_2 {
    public final Object flags;

    public i0_2(Object flags) {
        this.flags = flags;
    }
}
