package f3;

import android.content.Context;
import android.media.AudioManager;

/** Stand-in for the media player's audio-manager lookup (generated name). */
public final class c_2 {
    public static AudioManager b(Context context) {
        return (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }
}
