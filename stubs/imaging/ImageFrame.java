package imaging;

/** Stands for the camera library's image proxy. */
public interface ImageFrame {
    int getWidth();

    int getHeight();

    Metadata getMetadata();

    void close();

    /** The image's metadata. */
    interface Metadata {
        Object getTags();
    }
}
