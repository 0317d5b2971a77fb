package imagereader;

import android.view.Surface;
import imaging.ImageFrame;
import java.util.concurrent.Executor;

/** Stands for the camera library's image reader proxy. */
public interface ImageSource {
    ImageFrame acquireLatestImage();

    ImageFrame acquireNextImage();

    void close();

    int getImageFormat();

    int getHeight();

    int getWidth();

    int getMaxImages();

    Surface getSurface();

    void setOnImageAvailableListener(ImageAvailableListener listener, Executor executor);

    void clearOnImageAvailableListener();
}
