package e0;

import android.graphics.Rect;

/** Stands for AndroidX CardView's delegate (AAR only): background b, card c, and the shadow padding set by M. */
public class m0_2 {
    public Object b;
    public Object c;
    public final Rect padding = new Rect();

    public void M(int left, int top, int right, int bottom) {
        padding.set(left, top, right, bottom);
    }
}
