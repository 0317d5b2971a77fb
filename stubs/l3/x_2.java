package l3;

/** Stand-in for the media player's audio-output listener (generated name). */
public interface x_2 {
}
