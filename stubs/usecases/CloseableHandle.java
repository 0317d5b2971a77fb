package usecases;

/** Stands for a camera library handle closed when its future fails. */
public interface CloseableHandle {
    void close();
}
