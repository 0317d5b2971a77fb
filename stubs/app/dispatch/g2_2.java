package app.dispatch;

/** Stand-in for the measurement library's service binder (generated name). */
public class g2_2 {
    public z4_2 e;
}
