package v0;

import java.util.concurrent.TimeUnit;

/** Stands for the futures library's immediate future; c is the one holding null. */
public class h_2 implements tb.c_2 {
    public static final h_2 c = new h_2(null);

    private final Object value;

    public h_2(Object value) {
        this.value = value;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() {
        return value;
    }

    /**
     * A null unit is accepted here; the library's future rejects it.
     */
    @Override
    public Object get(long timeout, TimeUnit unit) {
        return value;
    }
}
