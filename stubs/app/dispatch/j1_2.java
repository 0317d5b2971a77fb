package app.dispatch;

import android.content.SharedPreferences;

/** Stand-in for the measurement library's preferences host (generated name). */
public class j1_2 {
    public SharedPreferences prefs;

    public SharedPreferences u() {
        return prefs;
    }
}
