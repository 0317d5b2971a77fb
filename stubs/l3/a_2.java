package l3;

/** Stand-in for the media player's audio-output receiver (generated name). */
public final class a_2 {
    public final Object owner;
    public final h3.x_2 handler;
    public final x_2 listener;

    public a_2(Object owner, h3.x_2 handler, x_2 listener) {
        this.owner = owner;
        this.handler = handler;
        this.listener = listener;
    }
}
