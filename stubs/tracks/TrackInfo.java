package tracks;

import java.util.Arrays;

import media.MediaQuery;

/** Stand-in for the media player's decoder info (made-up name): MIME type, codecs and most channels it takes. */
public class TrackInfo {
    public final String type;
    public final String[] codecs;
    public final int maxChannels;

    public TrackInfo(String type, String[] codecs, int maxChannels) {
        this.type = type;
        this.codecs = codecs;
        this.maxChannels = maxChannels;
    }

    public boolean isCompatible(MediaQuery query, boolean seamless) {
        return query.codecs == null || Arrays.asList(codecs).contains(query.codecs);
    }

    public boolean isSupported(MediaQuery query) {
        return query.channels <= maxChannels;
    }
}
