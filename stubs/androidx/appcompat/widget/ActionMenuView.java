package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;
import menu.MenuCallback;
import menuview.OverflowPresenter;
import widget.MenuItemClickListener;

/** Stands for AppCompat's action menu view (AAR only): item listener A, menu callback v, presenter t. */
public class ActionMenuView extends LinearLayout {
    public MenuItemClickListener A;
    public MenuCallback v;
    public OverflowPresenter t;

    public ActionMenuView(Context context) {
        super(context);
    }
}
