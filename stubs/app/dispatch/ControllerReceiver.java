package app.dispatch;

/** Stands for the measurement library's upload-controller receiver. */
public class ControllerReceiver {
    public ControllerReceiver(UploadController controller) {
    }
}
