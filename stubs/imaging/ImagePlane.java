package imaging;

import java.nio.ByteBuffer;

/** Stands for the camera library's image plane proxy. */
public interface ImagePlane {
    ByteBuffer getBuffer();

    int getRowStride();

    int getPixelStride();
}
