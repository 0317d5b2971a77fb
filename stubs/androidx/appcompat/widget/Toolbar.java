package androidx.appcompat.widget;

import android.content.Context;
import android.view.MenuItem;
import android.widget.FrameLayout;
import java.util.concurrent.CopyOnWriteArrayList;
import menuhost.MenuChangeListener;
import widget.ToolbarMenuListener;

/** Stands for AppCompat's toolbar (AAR only): its menu view a, menu host G, menu listener I and menu-change listener c1. */
public class Toolbar extends FrameLayout {
    public ActionMenuView a;
    public final MenuHost G = new MenuHost();
    public ToolbarMenuListener I;
    public MenuChangeListener c1;

    public Toolbar(Context context) {
        super(context);
    }

    /** Whether the overflow menu is showing. */
    public boolean o() {
        return a != null && a.t != null && a.t.isOverflowShowing();
    }

    /** Collapses an expanded action view; this stand-in has none. */
    public void u() {
    }

    /** The menu providers of the toolbar's host; the first that takes an item handles it. */
    public static class MenuHost {
        public final CopyOnWriteArrayList<androidx.core.view.t_2> b = new CopyOnWriteArrayList<>();

        public boolean a(MenuItem item) {
            for (androidx.core.view.t_2 provider : b) {
                if (provider.a(item)) {
                    return true;
                }
            }
            return false;
        }
    }
}
