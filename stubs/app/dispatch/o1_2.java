package app.dispatch;

/** Stand-in for the measurement library's app-info holder (generated name). */
public class o1_2 {
    public String k;
}
