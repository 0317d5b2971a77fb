package app.camera.core;

import java.util.concurrent.ExecutorService;

/** Stands for the camera library's pair of stream executors, either of which may be missing. */
public class StreamPair {
    public final ExecutorService primary;
    public final ExecutorService secondary;

    public StreamPair(ExecutorService primary, ExecutorService secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
