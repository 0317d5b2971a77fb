package androidx.preference;

import android.content.Context;

/** Stands for AndroidX's text preference (AAR only). */
public class EditTextPreference extends Preference {
    public EditTextPreference(Context context) {
        super(context);
    }
}
