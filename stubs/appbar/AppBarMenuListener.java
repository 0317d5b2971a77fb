package appbar;

import widget.ToolbarMenuListener;

/** Stands for AppCompat's toolbar action bar's item listener, which hands items to the action bar's window callback. */
public class AppBarMenuListener implements ToolbarMenuListener {
    public final actionbar.ToolbarActionController actionBar;

    public AppBarMenuListener(actionbar.ToolbarActionController actionBar) {
        this.actionBar = actionBar;
    }
}
