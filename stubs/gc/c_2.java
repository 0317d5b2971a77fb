package gc;

/** Stand-in for the crash reporter's workers (generated name); b is the disk-write worker. */
public final class c_2 {
    public final b_2 b = new b_2();
}
