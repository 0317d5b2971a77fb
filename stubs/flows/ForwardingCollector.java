package flows;

/** Stands for a library collector of a kind that forwards to its downstream collector. */
public class ForwardingCollector implements SessionEvent {
    public final SessionEvent downstream;
    public final int kind;

    public ForwardingCollector(SessionEvent downstream, int kind) {
        this.downstream = downstream;
        this.kind = kind;
    }
}
