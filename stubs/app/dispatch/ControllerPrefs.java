package app.dispatch;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stands for the measurement library's upload preferences: the first-run time, kept as a long in
 * its runtime context's SharedPreferences, so every controller of that context reads it.
 */
public class ControllerPrefs extends UploadComponent {
    public LongPreference firstRunTime = new LongPreference() {
        @Override
        public long get() {
            return prefs().getLong("first_run_time", 0L);
        }

        @Override
        public void set(long value) {
            prefs().edit().putLong("first_run_time", value).apply();
        }
    };

    public ControllerPrefs(UploadController controller) {
        super(controller);
    }

    private SharedPreferences prefs() {
        return controller.runtime.context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
    }
}
