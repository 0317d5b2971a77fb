package e3;

/** Stand-in for the media player's tracks (generated name). */
public class v0_2 {
}
