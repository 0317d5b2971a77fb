package app.dispatch;

/** Stands for the measurement library's delayed task: schedule() sets the delay it is due after, cancel() clears it. */
public class ScheduledTask {
    /** The delay it was scheduled after, or -1 while it is not scheduled. */
    public long delayMillis = -1L;

    public void schedule(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    public void cancel() {
        delayMillis = -1L;
    }
}
