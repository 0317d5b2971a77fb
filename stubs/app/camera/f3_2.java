package app.camera;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Stand-in for a library executor class (generated name): kind 1 runs each task on the handler. */
public final class f3_2 implements Executor {
    public final int kind;
    public final Object target;

    public f3_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void execute(Runnable task) {
        ((Handler) target).post(task);
    }
}
