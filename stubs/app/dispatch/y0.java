package app.dispatch;

import android.util.Log;

/** Stands for the measurement library's log, one channel per level and kind. */
public class y0 {
    public final w0_2 f = new w0_2(Log.ERROR);
    public final w0_2 g = new w0_2(Log.ERROR);
    public final w0_2 h = new w0_2(Log.ERROR);
    public final w0_2 i = new w0_2(Log.WARN);
    public final w0_2 j = new w0_2(Log.WARN);
    public final w0_2 k = new w0_2(Log.WARN);
    public final w0_2 l = new w0_2(Log.INFO);
    public final w0_2 m = new w0_2(Log.VERBOSE);
    public final w0_2 n = new w0_2(Log.DEBUG);
}
