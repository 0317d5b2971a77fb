package com.google.android.material.textfield;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/** Stands for Material's text input layout (AAR only): c is its end layout, whose g is the end icon. */
public class TextInputLayout extends LinearLayout {
    public EndLayout c;

    public TextInputLayout(Context context) {
        super(context);
    }

    /** The end layout. */
    public static class EndLayout {
        public View g;
    }
}
