package m3;

/** Stand-in for the media player's analytics event time (generated name). */
public final class a_2 {
}
