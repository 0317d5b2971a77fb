package menuview;

import menu.OptionsMenu;
import menu.PresenterCallback;

/** Stands for AppCompat's action menu presenter (AAR only): its menu and callback. */
public abstract class OverflowPresenter {
    public OptionsMenu menu;
    public PresenterCallback callback;

    public abstract boolean isOverflowShowing();
}
