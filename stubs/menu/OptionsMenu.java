package menu;

/** Stands for AppCompat's menu builder (AAR only) as presenters see it. */
public interface OptionsMenu extends MenuModel {
    OptionsMenu getRootMenu();

    void close(boolean allMenusAreClosing);
}
