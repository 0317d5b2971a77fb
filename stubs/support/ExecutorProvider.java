package support;

import java.util.concurrent.Executor;

/** Stand-in for the futures library's direct executor (made-up name): runs a task on the calling thread. */
public final class ExecutorProvider {
    public static Executor direct() {
        return Runnable::run;
    }
}
