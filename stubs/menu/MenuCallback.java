package menu;

import android.view.MenuItem;

/** Stands for AppCompat's menu builder callback (AAR only). */
public interface MenuCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuModeChange(MenuModel menu);
}
