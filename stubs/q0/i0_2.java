package q0;

/** Stands for a camera library listener entry; a is its owner. */
public class i0_2 {
    public final Object a;

    public i0_2(Object owner) {
        this.a = owner;
    }
}
