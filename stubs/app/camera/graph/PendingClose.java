package app.camera.graph;

import kotlinx.coroutines.Deferred;

/** Stands for the camera pipe's pending close; closed completes when it has. */
public class PendingClose {
    public final Deferred<?> closed;

    public PendingClose(Deferred<?> closed) {
        this.closed = closed;
    }
}
