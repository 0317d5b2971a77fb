package gc;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for one crash-reporter worker (generated name): runs tasks in order on its own thread. */
public final class b_2 {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void a(Runnable task) {
        executor.execute(task);
    }
}
