package app.camera.graph;

import kotlinx.coroutines.flow.Flow;

/** Stands for the camera pipe's closer: the camera whose state it watches, and the handle it releases. */
public class CameraCloser {
    public final Camera camera;
    public final Handle handle = new Handle();

    public CameraCloser(Flow<Object> state) {
        this.camera = new Camera(state);
    }

    public static class Camera {
        public final Flow<Object> state;

        Camera(Flow<Object> state) {
            this.state = state;
        }
    }

    public static class Handle {
        public boolean released;

        public void release() {
            released = true;
        }
    }
}
