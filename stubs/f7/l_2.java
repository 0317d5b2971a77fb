package f7;

/** Stands for an image library value made from a c9.h_2 and an app.camera.v0_2. */
public class l_2 {
    public final c9.h_2 a;
    public final app.camera.v0_2 b;

    public l_2(c9.h_2 a, app.camera.v0_2 b) {
        this.a = a;
        this.b = b;
    }
}
