package playback;

/** Stand-in for the media player's decoder counters (made-up name). */
public class StatsHolder {
    public int firstCount;
    public int secondCount;
}
