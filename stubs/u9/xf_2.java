package u9;

/** Stand-in for a Play services value holder (generated name). */
public class xf_2 {
    public Object g;
}
