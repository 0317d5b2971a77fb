package z3;

/** Stand-in for the media player's seek map (generated name). */
public interface x_2 {
}
