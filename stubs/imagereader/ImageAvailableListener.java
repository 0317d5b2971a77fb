package imagereader;

/** Stands for the camera library's image-available listener. */
public interface ImageAvailableListener {
}
