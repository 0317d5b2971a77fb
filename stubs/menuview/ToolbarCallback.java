package menuview;

import android.view.MenuItem;
import menu.MenuCallback;
import menu.MenuModel;
import menu.OptionsMenu;

/** Stands for AppCompat's menu builder callback (AAR only) under the toolbar's names, which the builder's own names hand on to. */
public interface ToolbarCallback extends MenuCallback {
    boolean onItemSelected(OptionsMenu menu, MenuItem item);

    void onMenuChanged(OptionsMenu menu);

    @Override
    default boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        return onItemSelected((OptionsMenu) menu, item);
    }

    @Override
    default void onMenuModeChange(MenuModel menu) {
        onMenuChanged((OptionsMenu) menu);
    }
}
