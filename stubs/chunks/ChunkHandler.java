package chunks;

/** Stand-in for the media player's track-info factory (made-up name). */
public interface ChunkHandler {
    collections.ItemList createItems(int index, media.TrackGroupHolder group, int[] support);
}
