package app.dispatch;

/** Stands for the measurement library's scheduler; b() is its worker and z runs a task on it. */
public class z4_2 {
    public w1_2 l;

    public z4_2 b() {
        return this;
    }

    public void z(Runnable task) {
        task.run();
    }
}
