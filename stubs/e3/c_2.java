package e3;

/** Stand-in for the media player's audio attributes (generated name). */
public class c_2 {
}
