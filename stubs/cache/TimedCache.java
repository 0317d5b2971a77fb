package cache;

/** Stands for a library cache whose entries live for a fixed time. */
public class TimedCache {
    public final long lifetimeMillis;

    public TimedCache(long lifetimeMillis) {
        this.lifetimeMillis = lifetimeMillis;
    }
}
