package androidx.transition;

import android.media.AudioAttributes;

/** Stands for the API 29 audio attributes helper: everything may capture the audio. */
public final class z1_2 {
    private z1_2() {
    }

    public static void o(AudioAttributes.Builder builder) {
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
    }
}
