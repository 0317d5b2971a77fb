package fc;

/** Stands for Crashlytics' task that writes one log message c, b ms after start, to the core's log. */
public class p_2 implements Runnable {
    public final q_2.Core a;
    public final long b;
    public final String c;
    public final int kind;

    public p_2(q_2.Core core, long time, String message, int kind) {
        this.a = core;
        this.b = time;
        this.c = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        a.e.add(c);
    }
}
