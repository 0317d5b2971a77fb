package runnables;

/** Stands for the chat socket library's write task of a kind over an engine and its text. */
public class TaggedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public TaggedTask(int kind, Object target, Object value, boolean unused) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
    }
}
