/*
 * Collects the context, its ActivityManager and the display metrics, and picks a scale factor: the
 * SDK-based default, or 0 from Android O onward when the device reports low RAM.
 */
package app.shared;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import holders.ValueHolder;

public final class MemoryClassifier {
    public MemoryClassifier(Context context) {
        this.context = context;
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        this.sizer = new ValueHolder(1, context.getResources().getDisplayMetrics());
        // isLowRamDevice is consulted only from Android O up, so a low-RAM device on an older
        // release keeps the default scale of 4.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activityManager.isLowRamDevice()) {
            scale = 0;
        }
    }

    public float scale = DEFAULT_SCALE;


    public static final int DEFAULT_SCALE = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? 4 : 1;

    public final Context context;
    public final ActivityManager activityManager;
    public final ValueHolder sizer;
}
