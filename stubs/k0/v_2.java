package k0;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/** Stands for CameraX: its listener registry n, lock b, handler e, state p, thread r and shutdown future q. */
public class v_2 {
    public final Registry n = new Registry();
    public final Object b = new Object();
    public final Handler e = new Handler(Looper.getMainLooper());
    public u_2 p = u_2.UNINITIALIZED;
    public Object r;
    public tb.c_2 q;

    /** Quits the scheduler thread when there is one. */
    public static void a(Object thread) {
        if (thread instanceof HandlerThread) {
            ((HandlerThread) thread).quitSafely();
        }
    }

    /** Holds the listener entries (q0.i0_2) in n. */
    public static class Registry {
        public final CopyOnWriteArrayList<Object> n = new CopyOnWriteArrayList<>();
    }
}
