package analytics;

/** Stand-in for the media player's analytics event time (made-up name). */
public class PlaybackEvent {
}
