package menu;

/** Stands for AppCompat's menu presenter callback (AAR only). */
public interface PresenterCallback {
    void onCloseMenu(OptionsMenu menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(OptionsMenu menu);
}
