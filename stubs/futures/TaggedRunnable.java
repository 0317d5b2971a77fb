package futures;

/** The name the app's kind-22 write task (the engine writes its bytes) goes by; {@link runnables.TaggedTask} does the work. */
public class TaggedRunnable extends runnables.TaggedTask {
    public TaggedRunnable(int kind, Object target, Object value, boolean unused) {
        super(kind, target, value, unused);
    }
}
