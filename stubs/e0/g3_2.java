package e0;

/** Stands for the camera pipe's request to close camera a; b completes when it is done. */
public class g3_2 extends k1_2 {
    public final String a;
    public final Signal b = new Signal();

    public g3_2(String cameraId) {
        this.a = cameraId;
    }
}
