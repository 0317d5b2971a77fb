package tasks;

/** Stands for a library task of a kind over two values. */
public class PairTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairTask(int kind, Object first, Object second, boolean unused) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
    }
}
