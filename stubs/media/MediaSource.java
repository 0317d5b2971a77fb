package media;

/** Stands for the image-cache library's cache key, the source a cached file belongs to. */
public interface MediaSource {
}
