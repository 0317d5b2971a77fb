package e0;

/** Stands for the camera pipeline's CameraStateOpen; a is the camera. */
public final class o1_2 extends l1_2 {
    public final Object a;

    public o1_2(Object camera) {
        this.a = camera;
    }
}
