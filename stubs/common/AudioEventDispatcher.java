package common;

import android.os.Handler;

/** Stands for the media player's audio event dispatcher: events go to its listener on its handler. */
public class AudioEventDispatcher {
    public final Handler handler;
    public final Object listener;

    public AudioEventDispatcher(Handler handler, Object listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
