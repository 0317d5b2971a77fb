package app.dispatch;

/** Stands for the measurement library's upload queue scheduler. */
public class QueueScheduler extends UploadComponent {
    public QueueScheduler(UploadController controller) {
        super(controller);
    }
}
