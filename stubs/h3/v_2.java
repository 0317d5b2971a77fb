package h3;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the media player's clock (generated name), which makes handlers. */
public class v_2 {
    public x_2 a(Looper looper, Handler.Callback callback) {
        return new x_2(new Handler(looper, callback));
    }
}
