package androidx.core.view;

import android.view.ContentInfo;
import android.view.View;

/** Stand-in for AndroidX core's ViewCompat, handing on to the platform view. */
public final class ViewCompat {
    /** Gives the content to the view's receiver; returns what it did not take, or null. */
    public static ContentInfo performReceiveContent(View view, ContentInfo payload) {
        return view.performReceiveContent(payload);
    }
}
