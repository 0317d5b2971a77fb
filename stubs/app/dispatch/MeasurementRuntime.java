package app.dispatch;

import android.content.Context;

import java.time.Clock;

/**
 * Stands for the measurement library's runtime and the parts it holds, with its own service client.
 * Made with only a context, it makes its own parts: utilities, event manager, logger, persisted
 * state, config with its config source, upload scheduler, a worker that runs what is posted to it,
 * the wall clock, and the activity tracker with its engagement timer.
 */
public class MeasurementRuntime {
    public Context context;
    public MeasurementUtils utils;
    public EventManager eventManager;
    public EventLogger logger;
    public PersistedState state;
    public MeasurementConfig config;
    public ScheduledTask uploadScheduler;
    public Worker worker;
    public Object clock;
    public ActivityTracker tracker;
    private ServiceClient serviceClient;

    public MeasurementRuntime(Context context) {
        this.context = context;
        utils = new MeasurementUtils();
        utils.runtime = this;
        eventManager = new EventManager();
        eventManager.runtime = this;
        logger = new EventLogger();
        state = new PersistedState();
        config = new MeasurementConfig();
        config.source = new ConfigSource();
        uploadScheduler = new ScheduledTask();
        worker = new Worker();
        clock = Clock.systemUTC();
        tracker = new ActivityTracker();
        tracker.runtime = this;
        tracker.engagement = new EngagementTimer();
    }

    public ServiceClient serviceClient() {
        if (serviceClient == null) {
            serviceClient = new ServiceClient();
            serviceClient.runtime = this;
        }
        return serviceClient;
    }

    public static void requireNonNull(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void requireLoaded(Object part) {
        requireNonNull(part);
    }

    public static void requireStarted(Object part) {
        requireNonNull(part);
    }

    public static void requireInitialized(Object part) {
        requireNonNull(part);
    }

    /** The runtime's worker: what is posted to it runs at once on the caller's thread, which is then the worker's. */
    public static class Worker {
        public void checkOnWorker() {
        }

        public void post(Runnable task) {
            task.run();
        }
    }
}
