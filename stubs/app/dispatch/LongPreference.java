package app.dispatch;

/** Stands for the measurement library's long-valued preference. */
public interface LongPreference {
    long get();

    void set(long value);
}
