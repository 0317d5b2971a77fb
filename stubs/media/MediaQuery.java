package media;

/** Stand-in for the media player's format (made-up name): MIME type, codecs and channel count. */
public class MediaQuery {
    public String type;
    public String codecs;
    public int channels;
}
