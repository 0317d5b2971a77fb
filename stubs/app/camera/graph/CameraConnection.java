package app.camera.graph;

import kotlinx.coroutines.flow.Flow;

/** Stands for the camera pipe's connection to a camera: its state flow, and abort. */
public class CameraConnection {
    public final Flow<e0.l1_2> state;
    public boolean aborted;

    public CameraConnection(Flow<e0.l1_2> state) {
        this.state = state;
    }

    public void abort() {
        aborted = true;
    }
}
