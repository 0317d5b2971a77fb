package w4;

/** Stand-in for the media player's subtitle parser factory (generated name). */
public interface i_2 {
}
