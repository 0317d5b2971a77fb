package androidx.fragment.app;

import android.view.Menu;
import android.view.MenuItem;

/** Stands for AndroidX Fragment's menu provider (AAR only), which hands the prepared menu to its fragment manager a. */
public class c1_2 implements androidx.core.view.t_2 {
    public Host a;

    @Override
    public boolean a(MenuItem item) {
        return false;
    }

    /** The fragment manager. */
    public interface Host {
        void t(Menu menu);
    }
}
