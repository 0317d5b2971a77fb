package app.dispatch;

/** Stand-in for the measurement library's service holder (generated name); b() is its worker and z runs a task on it. */
public class z4_2 {
    public c1_2 h;
    public w1_2 l;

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

    public z4_2 b() {
        return this;
    }

    public void z(Runnable task) {
        task.run();
    }
}
