package wakelock;

/** Stands for Play services' wake lock wrapper. */
public abstract class WakeLockWrapper {
    public final Object lock = new Object();
    public String tag;
    public int count;

    public abstract boolean isHeld();

    public abstract void release();

    public abstract void releaseLocked();
}
