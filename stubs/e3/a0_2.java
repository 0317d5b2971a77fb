package e3;

/** Stand-in for the media player's media metadata (generated name). */
public class a0_2 {
}
