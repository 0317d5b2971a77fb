package e3;

/** Stand-in for the media player's track selection parameters (generated name). */
public class t0_2 {
}
