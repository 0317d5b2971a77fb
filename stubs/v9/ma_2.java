package v9;

/** Stand-in for a Play services value holder (generated name). */
public class ma_2 {
    public Object g;
}
