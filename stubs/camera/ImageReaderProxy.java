package camera;

/** Stand-in for the camera library's image reader (made-up name). */
public interface ImageReaderProxy {
    imaging.ImageProxy acquireLatestImage();
}
