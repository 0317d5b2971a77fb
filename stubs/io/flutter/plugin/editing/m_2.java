package io.flutter.plugin.editing;

import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import textinput.EditingState;
import textinput.InputConfiguration;

/** Stands for Flutter's text-input plugin: its view a, input manager b, client e, configuration f, editable h and state. */
public class m_2 {
    public final View a;
    public final InputMethodManager b;
    public com.google.android.material.bottomsheet.e_2 e;
    public InputConfiguration f;
    public g_2 h;
    public boolean i;
    public Object j;
    public Rect m;
    public EditingState o;
    public boolean p;

    public m_2(View view, InputMethodManager inputManager) {
        a = view;
        b = inputManager;
        h = new g_2(null, view);
    }

    /** Ends any input connection of the previous client; this stand-in keeps none. */
    public void d() {
    }

    /** Applies the configuration's autofill; this stand-in has none. */
    public void e(InputConfiguration configuration) {
    }
}
