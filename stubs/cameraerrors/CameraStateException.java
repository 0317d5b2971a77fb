package cameraerrors;

/** Stands for the camera library's camera-state exception. */
public class CameraStateException extends Exception {
    public CameraStateException(String message) {
        super(message);
    }
}
