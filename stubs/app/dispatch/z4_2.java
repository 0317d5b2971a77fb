package app.dispatch;

/** Stand-in for the measurement library's service holder (generated name). */
public class z4_2 {
    public c1_2 h;

    /** Throws when the service is not set up. */
    public void B() {
        if (h == null) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /** Null check on a component. */
    public static void T(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
