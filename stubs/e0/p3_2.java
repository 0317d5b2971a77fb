package e0;

/** Stands for the camera pipe's snapshot of a camera, a. */
public class p3_2 implements d_2 {
    public final d_2 a;

    public p3_2(d_2 camera) {
        this.a = camera;
    }
}
