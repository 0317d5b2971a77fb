package o0;

/** Stands for the camera library's resolved feature group a. */
public class b_2 {
    public final m0.c_2 a;

    public b_2(m0.c_2 group) {
        a = group;
    }
}
