package metadata;

/** Stand-in for the camera library's image info carrying a capture result (made-up name). */
public class CaptureMetadataWrapper implements imaging.ImageInfo {
    public camera.CaptureResult result;
}
