package app.dispatch;

/** Stands for the measurement library's reference to its upload controller. */
public class ControllerRef {
    public final UploadController controller;

    public ControllerRef(UploadController controller) {
        this.controller = controller;
    }
}
