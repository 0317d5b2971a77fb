package bh;

/** Stand-in for the media player's illegal-seek-position error (generated name). */
public class u_2 extends IllegalStateException {
}
