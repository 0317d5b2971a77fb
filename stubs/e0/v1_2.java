package e0;

/** Stands for the camera pipeline's CameraStateUnopened; a is its one value. */
public final class v1_2 extends l1_2 {
    public static final v1_2 a = new v1_2();

    private v1_2() {
    }
}
