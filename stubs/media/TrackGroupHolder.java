package media;

/** Stand-in for the media player's track group (made-up name) of length tracks. */
public class TrackGroupHolder {
    public final int length;

    public TrackGroupHolder(int length) {
        this.length = length;
    }
}
