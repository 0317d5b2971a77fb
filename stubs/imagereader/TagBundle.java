package imagereader;

/** Stands for the camera library's tag bundle. */
public class TagBundle {
    public static final TagBundle EMPTY = new TagBundle();
}
