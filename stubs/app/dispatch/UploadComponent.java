package app.dispatch;

/** Stands for the measurement library's base of upload components, each built for a controller. */
public abstract class UploadComponent {
    public final UploadController controller;

    public UploadComponent(UploadController controller) {
        this.controller = controller;
    }

    public void initialize() {
        controller.registeredCount++;
    }
}
