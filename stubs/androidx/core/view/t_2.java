package androidx.core.view;

import android.view.MenuItem;

/** Stands for AndroidX's menu provider (AAR only), asked to handle a selected item. */
public interface t_2 {
    boolean a(MenuItem item);
}
