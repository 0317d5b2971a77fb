package app.dispatch;

/** Stands for the measurement library's upload preferences: the first-run time, kept as a long. */
public class ControllerPrefs extends UploadComponent {
    public LongPreference firstRunTime = new LongPreference() {
        private long value;

        @Override
        public long get() {
            return value;
        }

        @Override
        public void set(long value) {
            this.value = value;
        }
    };

    public ControllerPrefs(UploadController controller) {
        super(controller);
    }
}
