package app.dispatch;

/** Stands for the measurement library's upload preferences. */
public class ControllerPrefs extends UploadComponent {
    public LongPreference firstRunTime;

    public ControllerPrefs(UploadController controller) {
        super(controller);
    }
}
