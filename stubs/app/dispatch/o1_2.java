package app.dispatch;

/** Stands for the measurement library's holder of its service in a. */
public class o1_2 {
    public Object a;

    public o1_2(Object a) {
        this.a = a;
    }
}
