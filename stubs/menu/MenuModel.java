package menu;

import android.view.Menu;

/** Stands for AppCompat's menu builder (AAR only). */
public interface MenuModel extends Menu {
}
