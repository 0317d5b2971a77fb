package media;

/** Stand-in for the media player's playback-stats snapshot (made-up name). */
public class PlaybackHolder {
}
