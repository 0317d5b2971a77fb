package imaging;

import android.util.Size;
import imageinfo.FrameInfo;

/** Stands for the camera library's image proxy of a set size and info. */
public class SizedImageFrame implements ImageFrame {
    public final ImageFrame image;
    public final Size size;
    public final FrameInfo info;

    public SizedImageFrame(ImageFrame image, Size size, FrameInfo info) {
        this.image = image;
        this.size = size;
        this.info = info;
    }

    @Override
    public int getWidth() {
        return size.getWidth();
    }

    @Override
    public int getHeight() {
        return size.getHeight();
    }

    @Override
    public Metadata getMetadata() {
        return image.getMetadata();
    }

    @Override
    public void close() {
        image.close();
    }
}
