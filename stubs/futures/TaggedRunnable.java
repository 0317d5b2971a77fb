package futures;

/** Stands for the chat socket library's write task of a kind over an engine and its bytes. */
public class TaggedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public TaggedRunnable(int kind, Object target, Object value, boolean unused) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
    }
}
