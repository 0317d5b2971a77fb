package e3;

/** Stand-in for the media player's position info (generated name). */
public class k0_2 {
}
