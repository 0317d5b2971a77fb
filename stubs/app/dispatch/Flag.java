package app.dispatch;

/** Stands for the measurement library's flag, read with an optional override. */
public interface Flag {
    Object get(Object override);
}
