package chunks;

/** Stand-in for the media player's track info (made-up name): one track of a group with its support. */
public class ChunkItem {
    public final int index;
    public final media.TrackGroupHolder group;
    public final int track;
    public final ChunkContext context;
    public final int support;

    public ChunkItem(int index, media.TrackGroupHolder group, int track, ChunkContext context, int support) {
        this.index = index;
        this.group = group;
        this.track = track;
        this.context = context;
        this.support = support;
    }
}
