package cues;

import java.util.List;

/** Stand-in for the media player's cue group (made-up name), the same as g3.c_2. */
public class CueHolder extends g3.c_2 {
    public CueHolder(List cues) {
        super(cues);
    }
}
