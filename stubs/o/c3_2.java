package o;

/** Stand-in for the crash reporter's user metadata (generated name); b holds its workers. */
public class c3_2 {
    public Object b;
}
