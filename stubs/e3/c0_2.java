package e3;

/** Stand-in for the media player's timed metadata (generated name). */
public class c0_2 {
}
