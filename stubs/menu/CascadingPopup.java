package menu;

import android.os.Handler;
import java.util.ArrayList;

/** Stands for AppCompat's cascading menu popup (AAR only): its handler and open menus. */
public class CascadingPopup {
    public final Handler handler;
    public final ArrayList menuInfos = new ArrayList();

    public CascadingPopup(Handler handler) {
        this.handler = handler;
    }
}
