package app.util;

import android.app.Activity;
import android.content.Context;

/** Stands for the core library's permission helpers, handing on to the platform. */
public final class PermissionCompat {
    private PermissionCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
