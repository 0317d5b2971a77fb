package e3;

/** Stand-in for the media player's player interface (generated name). */
public interface l0_2 {
}
