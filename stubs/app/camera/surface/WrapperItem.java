package app.camera.surface;

import java.util.concurrent.CompletableFuture;

/** Stands for the camera library's surface wrapper, whose future completes when its surface is released. */
public class WrapperItem {
    public final CompletableFuture<Object> released = new CompletableFuture<>();

    public CompletableFuture<?> completionFuture() {
        return released;
    }
}
