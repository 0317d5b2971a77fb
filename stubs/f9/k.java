package f9;

/** Stand-in for a Play services value adapter (generated name); the stand-in hands the value on as it is. */
public class k {
    public static final k c = new k();

    public Object a(Object value) {
        return value;
    }
}
