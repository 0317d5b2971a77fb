package chunks;

/** Stand-in for the media player's track-selection context (made-up name). */
public class ChunkContext {
}
