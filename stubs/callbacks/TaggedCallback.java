package callbacks;

/** Stands for a library callback of a kind over two values. */
public class TaggedCallback {
    public final Object first;
    public final int kind;
    public final Object second;

    public TaggedCallback(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }
}
