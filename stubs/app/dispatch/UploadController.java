package app.dispatch;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stands for the measurement library's upload controller, with the components it builds; its
 * worker, config, config source, logger and clock are its runtime's, and it counts its refreshes.
 */
public class UploadController {
    public final MeasurementRuntime runtime;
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
    public int refreshCount;
    public final AtomicBoolean initialized = new AtomicBoolean();

    public UploadController(MeasurementRuntime runtime) {
        this.runtime = runtime;
        configSource = runtime.config.source;
    }

    public void refresh() {
        refreshCount++;
    }

    public MeasurementRuntime.Worker worker() {
        return runtime.worker;
    }

    public MeasurementConfig config() {
        return runtime.config;
    }

    public EventLogger logger() {
        return runtime.logger;
    }

    public Object clock() {
        return runtime.clock;
    }

    public static void checkComponent(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
    }
}
