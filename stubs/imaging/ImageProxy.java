package imaging;

/** Stand-in for the camera library's image (made-up name). */
public interface ImageProxy {
    ImageInfo getImageInfo();

    void close();
}
