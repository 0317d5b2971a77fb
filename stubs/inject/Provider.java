package inject;

/** Stands for a library provider. */
public interface Provider {
    Object get();
}
