package androidx.preference;

import android.content.Context;

/** Stands for AndroidX Preference (AAR only): a is its context. */
public class Preference {
    public final Context a;

    public Preference(Context context) {
        a = context;
    }
}
