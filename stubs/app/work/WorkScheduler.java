package app.work;

/** Stands for a library work scheduler; process runs its queued work. */
public class WorkScheduler {
    private final Runnable work;

    public WorkScheduler(Runnable work) {
        this.work = work;
    }

    public void process() {
        work.run();
    }
}
