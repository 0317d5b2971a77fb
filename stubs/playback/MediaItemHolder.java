package playback;

/** Stand-in for the media player's media-item transition payload (made-up name). */
public class MediaItemHolder {
    public Item item;

    /** The media item, with its metadata. */
    public static class Item {
        public media.MediaMetadataHolder mediaMetadata;
    }
}
