package g3;

import java.util.List;

/** Stand-in for the media player's cue group (generated name). */
public class c_2 {
    public final List cues;

    public c_2(List cues) {
        this.cues = cues;
    }
}
