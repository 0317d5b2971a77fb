package q0;

/** Stands for a camera library value made by g(). */
public class k1_2 {
    public static k1_2 g() {
        return new k1_2();
    }
}
