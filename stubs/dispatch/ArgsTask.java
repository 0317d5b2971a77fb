package dispatch;

/** Stands for a library task of a kind over a target and its arguments. */
public class ArgsTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object args;

    public ArgsTask(int kind, Object target, Object args, boolean unused) {
        this.kind = kind;
        this.target = target;
        this.args = args;
    }

    @Override
    public void run() {
    }
}
