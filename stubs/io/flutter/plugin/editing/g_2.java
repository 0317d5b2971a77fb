/*
 * Keeps an editing state, its view and a list of m_2 listeners.
 */
package io.flutter.plugin.editing;

import java.util.ArrayList;
import android.view.View;
import textinput.EditingState;

/** Stands for Flutter's listenable editing state: listeners added and removed, state set. */
public class g_2 {
    public final ArrayList<m_2> listeners = new ArrayList<>();
    public EditingState state;
    public final View view;

    public g_2(EditingState state, View view) {
        this.state = state;
        this.view = view;
    }

    public void a(m_2 listener) {
        listeners.add(listener);
    }

    public void e(m_2 listener) {
        listeners.remove(listener);
    }

    public void f(EditingState state) {
        this.state = state;
    }
}
