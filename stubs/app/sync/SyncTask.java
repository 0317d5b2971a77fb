package app.sync;

/** Stands for a library sync task; execute runs its body. */
public class SyncTask {
    private final Runnable body;

    public SyncTask(Runnable body) {
        this.body = body;
    }

    public void execute() {
        body.run();
    }
}
