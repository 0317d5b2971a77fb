package zg;

/** Stands for a completable kotlinx.coroutines Job; W completes it with a value, U tells whether it has completed. */
public interface j1_2 {
    boolean W(Object value);

    boolean U();
}
