package app.dispatch;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stands for the measurement library's upload controller, with the components it builds. */
public abstract class UploadController {
    public ControllerReceiver receiver;
    public UploadDatabase database;
    public ConfigSource configSource;
    public ControllerPrefs prefs;
    public RecordStore recordStore;
    public SecondaryStore secondaryStore;
    public QueueScheduler queueScheduler;
    public ControllerRef ref;
    public int registeredCount;
    public int expectedCount;
    public final AtomicBoolean initialized = new AtomicBoolean();

    public abstract void refresh();

    public abstract MeasurementRuntime.Worker worker();

    public abstract MeasurementConfig config();

    public abstract EventLogger logger();

    public abstract Object clock();

    public static void checkComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
    }
}
