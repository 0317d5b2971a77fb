package control;

/** Stand-in for the camera library's control (made-up name) with its capture session. */
public class CameraControl {
    public capture.CaptureSession session;
}
