package e3;

/** Stand-in for the media player's playback error (generated name). */
public class f0_2 extends Exception {
    public f0_2(String message) {
        super(message);
    }
}
