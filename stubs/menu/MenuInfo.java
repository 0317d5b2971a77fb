package menu;

/** Stands for AppCompat's cascading menu info (AAR only): the menu it shows. */
public class MenuInfo {
    public final MenuModel menu;

    public MenuInfo(MenuModel menu) {
        this.menu = menu;
    }
}
