package support;

import android.view.Menu;
import android.view.MenuItem;

import menu.MenuInfo;

/**
 * Stands for AppCompat's delayed submenu task of a kind (AAR only). Kind 10, the menu hover task,
 * closes the next open menu (nextInfo) and performs the hovered item of menu when it is enabled and
 * has a submenu, keeping the menu open.
 */
public class DelayedTask implements Runnable {
    public final Object owner;
    public final Object nextInfo;
    public final Object item;
    public final Object menu;
    public final int kind;

    public DelayedTask(Object owner, Object nextInfo, Object item, Object menu, int kind, boolean unused) {
        this.owner = owner;
        this.nextInfo = nextInfo;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10:
                if (nextInfo != null) {
                    ((MenuInfo) nextInfo).menu.close();
                }
                MenuItem hovered = (MenuItem) item;
                if (hovered.isEnabled() && hovered.hasSubMenu()) {
                    ((Menu) menu).performIdentifierAction(hovered.getItemId(), Menu.FLAG_PERFORM_NO_CLOSE);
                }
                break;
            default:
                break;
        }
    }
}
