package app.camera.graph;

/** Stands for the camera pipe's open result: the connection, or the reason it failed; kind 2 is open, 1 failed. */
public class OpenResult {
    public final CameraConnection connection;
    public final Object reason;
    public final int kind;

    public OpenResult(CameraConnection connection, Object reason, int kind) {
        this.connection = connection;
        this.reason = reason;
        this.kind = kind;
    }
}
