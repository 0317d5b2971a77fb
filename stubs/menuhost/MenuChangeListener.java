package menuhost;

import menu.OptionsMenu;

/** Stands for AppCompat's listener told when the toolbar's menu changes. */
public interface MenuChangeListener {
    void onMenuChanged(OptionsMenu menu);
}
