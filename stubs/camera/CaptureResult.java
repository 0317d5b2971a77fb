package camera;

/** Stand-in for the camera library's capture result (made-up name): auto-focus, exposure and white-balance states. */
public class CaptureResult {
    public AfState afState;
    public AeState aeState;
    public AwbState awbState;

    public AfState getAfState() {
        return afState;
    }

    public AeState getAeState() {
        return aeState;
    }

    public AwbState getAwbState() {
        return awbState;
    }
}
