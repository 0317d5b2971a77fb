package app.dispatch;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stands for the measurement library's persisted state. */
public class PersistedState {
    public final AtomicBoolean backgrounded = new AtomicBoolean();
}
