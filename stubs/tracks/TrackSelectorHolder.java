package tracks;

/** Stand-in for the media player's decoder matcher (made-up name): 1 when a decoder fits a format, else 0. */
public interface TrackSelectorHolder {
    int matchesTarget(Object decoder);
}
