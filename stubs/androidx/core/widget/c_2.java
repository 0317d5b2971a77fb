package androidx.core.widget;

import android.widget.ListView;
import popup.PopupListView;

/** Stands for AndroidX's list auto-scroll helper (AAR only). */
public abstract class c_2 {
    public a_2 a;
    public PopupListView c;
    public ListView q;
    public boolean m;
    public boolean n;
    public boolean o;

    public abstract boolean e();
}
