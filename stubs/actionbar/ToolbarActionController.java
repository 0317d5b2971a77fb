package actionbar;

import android.view.Menu;
import android.view.Window;

/** Stands for AppCompat's toolbar action bar (AAR only): the window callback and the toolbar's menu. */
public abstract class ToolbarActionController {
    public Window.Callback windowCallback;

    public abstract Menu getMenu();
}
