package e3;

/** Stand-in for the media player's video size (generated name). */
public class z0_2 {
}
