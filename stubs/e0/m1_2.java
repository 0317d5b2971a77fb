package e0;

/** Stands for the camera pipeline's CameraStateClosed and its reason. */
public final class m1_2 extends l1_2 {
    public final Object reason;

    public m1_2(Object reason) {
        this.reason = reason;
    }
}
