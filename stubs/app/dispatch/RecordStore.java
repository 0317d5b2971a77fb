package app.dispatch;

/** Stands for one of the measurement library's upload components. */
public class RecordStore extends UploadComponent {
    public RecordStore(UploadController controller) {
        super(controller);
    }
}
