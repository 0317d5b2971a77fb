package eb;

import android.content.Context;

/** Stands for Material's shape appearance model and its builder: a(...) starts one from a style, a() builds it. */
public class m_2 {
    public final int styleResId;
    public final int overlayResId;
    public final a_2 cornerSize;

    public m_2(int styleResId, int overlayResId, a_2 cornerSize) {
        this.styleResId = styleResId;
        this.overlayResId = overlayResId;
        this.cornerSize = cornerSize;
    }

    public static m_2 a(Context context, int styleResId, int overlayResId, a_2 cornerSize) {
        return new m_2(styleResId, overlayResId, cornerSize);
    }

    public m_2 a() {
        return this;
    }
}
