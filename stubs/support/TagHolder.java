package support;

import imagereader.TagBundle;

/** Stands for the camera library's tagged image info: tag, tag bundle and the image's tags. */
public class TagHolder {
    public final Object tag;
    public final TagBundle bundle;
    public final Object tags;

    public TagHolder(Object tag, TagBundle bundle, Object tags) {
        this.tag = tag;
        this.bundle = bundle;
        this.tags = tags;
    }
}
