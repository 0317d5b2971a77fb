package g1;

import java.util.HashMap;
import java.util.HashSet;

/** Stands for the camera library's process camera provider: lock a, CameraX c and e, shutdown future d, lifecycle maps h and i. */
public class d_2 {
    public final Object a = new Object();
    public Object c;
    public tb.c_2 d;
    public Object e;
    public Object h = new HashMap<Object, Object>();
    public Object i = new HashSet<Object>();

    /** Sets the provider's context and owner; null, null forgets them. */
    public void h(Object context, Object owner) {
    }
}
