package menu;

import android.view.MenuItem;

/** Stands for AppCompat's menu item (AAR only). */
public interface MenuItemModel extends MenuItem {
}
