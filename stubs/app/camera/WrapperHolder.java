package app.camera;

import java.util.concurrent.ExecutorService;
import java.util.function.Supplier;

import kotlin.LazyKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Job;

/** Stands for the camera pipe's use-case camera: its threads and its lazily made surface manager. */
public class WrapperHolder {
    public final Threads threads;
    public final kotlin.Lazy<SurfaceManager> surfaceManager = LazyKt.lazy(SurfaceManager::new);

    public WrapperHolder(Supplier<ExecutorService> executorFactory) {
        this.threads = new Threads(executorFactory);
    }

    /** The camera threads; the executor is made on first use. */
    public static class Threads {
        public final ExecutorState executorState = new ExecutorState();
        private final Supplier<ExecutorService> factory;
        private ExecutorService executor;

        Threads(Supplier<ExecutorService> factory) {
            this.factory = factory;
        }

        public synchronized ExecutorService executor() {
            if (executor == null) {
                executor = factory.get();
                executorState.created = true;
            }
            return executor;
        }
    }

    public static class ExecutorState {
        volatile boolean created;

        public boolean isCreated() {
            return created;
        }
    }

    /** The surface manager: a stop request completes the stop signal at once, as no surfaces are open. */
    public static class SurfaceManager {
        public final Object lock = new Object();
        public CompletableDeferred<kotlin.Unit> stopSignal;
        public Job setupJob;
        public final SessionState sessionState = new SessionState();
        public Object pendingConfig;

        public void onStopRequested() {
            stopSignal.complete(kotlin.Unit.INSTANCE);
        }
    }

    /** The capture session state; resets counts the times it was reset. */
    public static class SessionState {
        public int resets;

        public void reset() {
            resets++;
        }
    }
}
