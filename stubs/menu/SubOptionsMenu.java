package menu;

import android.view.MenuItem;

/** Stands for AppCompat's submenu builder (AAR only): its parent menu and item. */
public abstract class SubOptionsMenu implements OptionsMenu {
    public OptionsMenu parentMenu;
    public MenuItem item;
}
