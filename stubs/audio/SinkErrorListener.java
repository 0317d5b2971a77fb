package audio;

/** Stands for the media player's audio sink error listener. */
public interface SinkErrorListener {
    void onSinkError(Exception error);
}
