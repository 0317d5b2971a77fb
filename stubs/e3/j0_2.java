package e3;

/** Stand-in for the media player's player listener (generated name), the same as media.PlayerListener. */
public interface j0_2 extends media.PlayerListener {
}
