package e3;

/** Stand-in for the media player's library info (generated name): b names the registered modules. */
public final class y_2 {
    public static String b = "media3.common";
}
