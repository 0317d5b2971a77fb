package h3;

import android.os.Message;

/** Stand-in for the media player's handler message (generated name). */
public final class w_2 {
    public Message a;

    public void b() {
        a.sendToTarget();
        a = null;
    }
}
