package app.util;

import java.util.concurrent.Executor;

/** Stands for the futures library's direct executor: tasks run on the calling thread. */
public final class DirectExecutor {
    private static final Executor INSTANCE = Runnable::run;

    private DirectExecutor() {
    }

    public static Executor get() {
        return INSTANCE;
    }
}
