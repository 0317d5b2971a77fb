package providers;

/** Stands for a library provider of a typed object. */
public interface TypedProvider {
    Object get();
}
