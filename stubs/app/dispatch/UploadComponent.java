package app.dispatch;

/**
 * Stands for the measurement library's base of upload components, each built for a controller:
 * building one counts it as expected, initializing it as registered.
 */
public abstract class UploadComponent {
    public final UploadController controller;

    public UploadComponent(UploadController controller) {
        this.controller = controller;
        controller.expectedCount++;
    }

    public void initialize() {
        controller.registeredCount++;
    }
}
