package eb;

/** Stands for a Material shape size offset by a from another size b. */
public class b_2 implements d_2 {
    public final float a;
    public final d_2 b;

    public b_2(float a, d_2 b) {
        this.a = a;
        this.b = b;
    }
}
