package viewactions;

import android.view.View;

/** Stands for a widget library's view action. */
public interface ViewAction {
    boolean dismissView(View view);
}
