package androidx.transition;

import android.view.View;
import android.view.ViewGroup;

/** Stands for the transition library's ghost view interface. */
public interface f0_2 {
    void setVisibility(int visibility);

    void i(ViewGroup group, View view);
}
