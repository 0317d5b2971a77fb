package media;

/** Stand-in for the media player's timed metadata (made-up name), the same as e3.c0_2. */
public class MetadataHolder extends e3.c0_2 {
}
