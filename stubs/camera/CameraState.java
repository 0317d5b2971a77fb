package camera;

/** Stand-in for the camera library's camera state (made-up name): the deinit completer under lock. */
public class CameraState {
    public final Object lock = new Object();
    public futures.CompleterHandle completer;
}
