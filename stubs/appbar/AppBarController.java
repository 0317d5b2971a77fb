package appbar;

import android.view.Window;
import androidx.appcompat.widget.Toolbar;

/** Stands for AppCompat's toolbar action bar (AAR only): its window callback and toolbar. */
public class AppBarController {
    public Window.Callback windowCallback;
    public ToolbarWrapper toolbarWrapper;

    /** Holds the toolbar. */
    public static class ToolbarWrapper {
        public Toolbar toolbar;
    }
}
