package app.dispatch;

/** Stands for the measurement library's delayed task: scheduled after a delay, or cancelled. */
public interface ScheduledTask {
    void schedule(long delayMillis);

    void cancel();
}
