package androidx.viewpager.widget;

import android.content.Context;
import android.view.ViewGroup;

/** Stands for AndroidX's view pager (AAR only). */
public abstract class l_2 extends ViewGroup {
    public l_2(Context context) {
        super(context);
    }

    public abstract void setScrollState(int state);

    public abstract void populate();
}
