package app.camera.backend;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

/** Stands for the camera pipe's backends, each with its graph threads and its own threads. */
public class CameraBackends {
    public final Map<Object, Backend> backends;

    public CameraBackends(Map<Object, Backend> backends) {
        this.backends = backends;
    }

    public static class Backend {
        public final Threads graphThreads;
        public final Threads threads;
        public boolean shutDown;

        public Backend(CoroutineScope graphScope, CoroutineScope scope) {
            this.graphThreads = new Threads(graphScope);
            this.threads = new Threads(scope);
        }

        /** Closes the backend's cameras, of which the stand-in has none. */
        public void shutdown() {
            shutDown = true;
        }
    }

    public static class Threads {
        public final CoroutineScope scope;

        public Threads(CoroutineScope scope) {
            this.scope = scope;
        }
    }
}
