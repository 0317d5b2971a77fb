package e3;

/** Stand-in for the media player's device info (generated name). */
public class h_2 {
}
