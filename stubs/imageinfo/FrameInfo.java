package imageinfo;

import support.TagHolder;

/** Stands for the camera library's image info. */
public class FrameInfo {
    public final TagHolder tags;

    public FrameInfo(TagHolder tags) {
        this.tags = tags;
    }
}
