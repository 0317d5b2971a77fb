package u3;

/** Stand-in for the media player's track selector (generated name). */
public class o_2 {
}
