package app.dispatch;

import android.content.Context;

/** Stands for the measurement library's runtime and the parts it holds, with its own service client. */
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
    private ServiceClient serviceClient;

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

    /** The runtime's worker thread. */
    public interface Worker {
        void checkOnWorker();

        void post(Runnable task);
    }
}
