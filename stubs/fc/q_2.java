package fc;

import java.util.ArrayList;
import java.util.List;

/** Stands for Crashlytics' breadcrumb receiver; a is the core that logs them. */
public class q_2 {
    public final Core a;

    public q_2(Core a) {
        this.a = a;
    }

    /** The core: d is its start time, p its workers, e the log the breadcrumb tasks write. */
    public static class Core {
        public final long d;
        public final Workers p = new Workers();
        public final List<String> e = new ArrayList<>();

        public Core(long startTime) {
            this.d = startTime;
        }
    }

    public static class Workers {
        public final Worker a = new Worker();
    }

    /** Runs each task when it is given. */
    public static class Worker {
        public void a(Runnable task) {
            task.run();
        }
    }
}
