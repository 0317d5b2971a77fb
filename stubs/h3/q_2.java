package h3;

import java.util.concurrent.CountDownLatch;

/** Stands for a library task; kind 27 runs a task and then releases the latch that waits for it. */
public class q_2 implements Runnable {
    public final Object a;
    public final int kind;
    public final Object b;

    public q_2(Object task, int kind, Object latch) {
        this.a = task;
        this.kind = kind;
        this.b = latch;
    }

    @Override
    public void run() {
        if (kind == 27) {
            ((Runnable) a).run();
            ((CountDownLatch) b).countDown();
        }
    }
}
