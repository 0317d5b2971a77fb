package z3;

/** Stand-in for the media player's track output (generated name). */
public interface d0_2 {
}
