package u9;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

/** Stands for Material's resource helper: the colour list at an index, or null. */
public final class o0_2 {
    private o0_2() {
    }

    public static ColorStateList a(Context context, TypedArray attributes, int index) {
        return attributes.hasValue(index) ? attributes.getColorStateList(index) : null;
    }
}
