package i1;

import android.content.Context;
import android.widget.FrameLayout;

/** Stands for AndroidX's card view (AAR only). */
public class a_2 extends FrameLayout {
    /**
     * Unlike CardView's setter, writing this field leaves the padding unchanged.
     */
    public boolean useCompatPadding;
    public boolean preventCornerOverlap = true;

    public a_2(Context context) {
        super(context);
    }

    public boolean getUseCompatPadding() {
        return useCompatPadding;
    }

    public boolean getPreventCornerOverlap() {
        return preventCornerOverlap;
    }
}
