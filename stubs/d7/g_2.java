package d7;

/** Stands for the image library's cache key. */
public interface g_2 {
}
