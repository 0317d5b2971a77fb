package popup;

import android.content.Context;
import android.widget.ListView;

/** Stands for AppCompat's drop-down list view (AAR only). */
public class PopupListView extends ListView {
    public Object stateUpdate;

    public PopupListView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
