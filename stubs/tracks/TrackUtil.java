package tracks;

/** Stand-in for the media player's codec helpers (made-up name). */
public final class TrackUtil {
    /** The type a decoder may also take for this format: Dolby Vision falls back to HEVC. */
    public static String alternateType(media.MediaQuery query) {
        return "video/dolby-vision".equals(query.type) ? "video/hevc" : null;
    }
}
