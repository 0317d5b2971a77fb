package androidx.appcompat.widget;

import android.content.Context;
import android.view.MenuItem;
import android.widget.FrameLayout;
import java.util.concurrent.CopyOnWriteArrayList;
import menuhost.MenuChangeListener;
import widget.ToolbarMenuListener;

/**
 * Stands for AppCompat's toolbar (AAR only): its menu view a, menu host G, menu listener I,
 * menu-change listener c1 and the item whose action view it shows expanded.
 */
public class Toolbar extends FrameLayout {
    public ActionMenuView a;
    public final MenuHost G = new MenuHost();
    public ToolbarMenuListener I;
    public MenuChangeListener c1;
    public MenuItem expandedItem;

    public Toolbar(Context context) {
        super(context);
    }

    /** Whether the overflow menu is showing. */
    public boolean o() {
        return a != null && a.t != null && a.t.isOverflowShowing();
    }

    /** Collapses the expanded action view, if any. */
    public void u() {
        if (expandedItem != null) {
            expandedItem.collapseActionView();
            expandedItem = null;
        }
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
