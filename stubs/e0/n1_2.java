package e0;

/** Stands for the camera pipeline's CameraStateClosing and its reason. */
public final class n1_2 extends l1_2 {
    public final Object reason;

    public n1_2(Object reason) {
        this.reason = reason;
    }
}
