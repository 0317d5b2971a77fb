package h3;

import android.os.Handler;

/** Stand-in for the media player's handler wrapper (generated name) around a. */
public final class x_2 {
    public final Handler a;

    public x_2(Handler handler) {
        a = handler;
    }

    public static w_2 b() {
        return new w_2();
    }

    public w_2 a(int what, Object obj) {
        w_2 message = b();
        message.a = a.obtainMessage(what, obj);
        return message;
    }

    public boolean c(Runnable task) {
        return a.post(task);
    }
}
