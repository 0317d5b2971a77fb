package e3;

/** Stand-in for the media player's timeline window (generated name); k is its default position in microseconds. */
public class o0_2 {
    public long k;
}
