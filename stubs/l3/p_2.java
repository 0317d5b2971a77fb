package l3;

/** Stand-in for the media player's player interface (generated name). */
public interface p_2 extends e3.l0_2 {
}
