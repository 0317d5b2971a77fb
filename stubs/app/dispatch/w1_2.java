package app.dispatch;

/** Stands for the measurement library's service, which owns the log f. */
public class w1_2 {
    public y0 f = new y0();

    /** Fails when the component is missing, as the library's initialisation check does. */
    public static void l(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
