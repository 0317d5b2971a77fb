package menus;

import android.view.Menu;

/** Stands for AppCompat's menu builder (AAR only), whose updates pause while it is rebuilt. */
public abstract class MenuImpl implements Menu {
    public abstract void pauseUpdates();

    public abstract void resumeUpdates();
}
