package e0;

import android.media.AudioAttributes;

/** Stands for the API 32 audio attributes helper: automatic spatialization, content not spatialized. */
public final class b1_2 {
    private b1_2() {
    }

    public static void l(AudioAttributes.Builder builder) {
        builder.setSpatializationBehavior(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO);
    }

    public static void f(AudioAttributes.Builder builder) {
        builder.setIsContentSpatialized(false);
    }
}
