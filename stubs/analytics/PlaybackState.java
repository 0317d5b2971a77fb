package analytics;

/** Stand-in for the media player's playback-stats tracker (made-up name): last snapshot and counter totals. */
public class PlaybackState {
    public media.PlaybackHolder playback;
    public int firstTotal;
    public int secondTotal;
}
