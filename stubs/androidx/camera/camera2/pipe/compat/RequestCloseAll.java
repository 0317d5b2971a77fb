package androidx.camera.camera2.pipe.compat;

/** Stands for the camera pipe's request to close every camera; a completes when it is done. */
public class RequestCloseAll extends e0.k1_2 {
    public final e0.k1_2.Signal a = new e0.k1_2.Signal();
}
