package camera;

/** Stand-in for the camera library's image-available listener (made-up name). */
public interface ImageAvailableListener {
    void onImageAvailable(ImageReaderProxy reader);
}
