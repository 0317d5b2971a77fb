package com.google.android.material.behavior;

import android.view.View;
import app.bridge.WrapperHolder;

/** Stands for Material's swipe-dismiss behavior (AAR only): swipe direction f and dismiss listener c. */
public class SwipeDismissBehavior {
    public int f;
    public WrapperHolder c;

    /** Whether the view may be swiped away. */
    public boolean b(View view) {
        return true;
    }
}
