package eb;

/** Stands for Material's absolute corner size. */
public class a_2 {
    public final float size;

    public a_2(float size) {
        this.size = size;
    }
}
