package contexts;

/** Stands for a Firebase holder of the app context. */
public class ContextProvider {
    public Object context;
}
