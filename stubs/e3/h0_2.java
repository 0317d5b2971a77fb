package e3;

/** Stand-in for the media player's available commands (generated name). */
public class h0_2 {
}
