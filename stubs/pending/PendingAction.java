package pending;

/** Stands for a library action run when a future succeeds. */
public interface PendingAction {
    void run();
}
