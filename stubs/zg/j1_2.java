package zg;

/** Stands for a completable kotlinx.coroutines Job; W completes it with a value. */
public interface j1_2 {
    boolean W(Object value);
}
