package androidx.viewpager.widget;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stands for AndroidX's view pager (AAR only): its scroll state, and its child views as the pages,
 * laid out side by side one pager width apart; populate() lays them out again.
 */
public class l_2 extends ViewGroup {
    public int scrollState;

    public l_2(Context context) {
        super(context);
    }

    public void setScrollState(int state) {
        scrollState = state;
    }

    public void populate() {
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int n = 0; n < getChildCount(); n++) {
            getChildAt(n).layout(n * (r - l), 0, (n + 1) * (r - l), b - t);
        }
    }
}
