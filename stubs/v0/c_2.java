package v0;

/** Stands for the futures library's callback: c on success, o on failure. */
public interface c_2 {
    void c(Object result);

    void o(Throwable t);
}
