package widget;

import android.view.MenuItem;
import menu.MenuItemModel;
import menu.MenuModel;

/** Stands for AppCompat's menu item hover listener (AAR only). */
public interface ItemHoverListener {
    void onItemHoverEnter(MenuModel menu, MenuItemModel item);

    void onItemHoverExit(MenuModel menu, MenuItem item);
}
