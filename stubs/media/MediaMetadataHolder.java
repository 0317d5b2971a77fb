package media;

/** Stand-in for the media player's media metadata (made-up name), the same as e3.a0_2. */
public class MediaMetadataHolder extends e3.a0_2 {
}
