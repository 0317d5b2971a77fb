package imagereader;

/** Stands for the camera library's image-available listener: told that reader has a new image. */
public interface ImageAvailableListener {
    void onImageAvailable(ImageSource reader);
}
