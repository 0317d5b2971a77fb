package common;

/** Stands for the media player's audio renderer and its event dispatcher. */
public class AudioRenderer {
    public AudioEventDispatcher eventDispatcher;
}
