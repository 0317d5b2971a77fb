package app.dispatch;

/** Stands for one of the measurement library's upload components, of a kind. */
public class SecondaryStore extends UploadComponent {
    public SecondaryStore(UploadController controller, int kind) {
        super(controller);
    }
}
