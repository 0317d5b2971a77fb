package i;

import androidx.preference.Preference;

/** Stands for AndroidX Preference's summary provider (AAR only). */
public interface b_2 {
    CharSequence e(Preference preference);
}
