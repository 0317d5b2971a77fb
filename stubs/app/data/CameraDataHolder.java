package app.data;

import java.util.concurrent.Callable;

/** Stands for the camera library's data holder; its source loads the data. */
public class CameraDataHolder {
    public final Source source;

    public CameraDataHolder(Callable<Object> loader) {
        this.source = new Source(loader);
    }

    public static class Source {
        private final Callable<Object> loader;

        Source(Callable<Object> loader) {
            this.loader = loader;
        }

        public Object load() throws Exception {
            return loader.call();
        }
    }
}
