package providers;

/** Stands for a library provider of an object. */
public interface ObjectProvider {
    Object get();
}
