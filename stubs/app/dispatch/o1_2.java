package app.dispatch;

/** Stand-in for the measurement library's app-info holder (generated name); a holds its service. */
public class o1_2 {
    public Object a;
    public String k;
}
