package imaging;

/** Stand-in for the camera library's image info (made-up name). */
public interface ImageInfo {
}
