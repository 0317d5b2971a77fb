package ie;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Stands for the Flutter activity binding: its activity, and b its permission result listeners. */
public class d_2 {
    public final List<se.t_2> b = new ArrayList<>();

    private final Activity activity;

    public d_2() {
        this(null);
    }

    public d_2(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    /** Hands a permission result to the listeners until one takes it. */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (se.t_2 listener : new ArrayList<>(b)) {
            if (listener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                return true;
            }
        }
        return false;
    }
}
