package androidx.preference;

import android.content.Context;

/** Stands for AndroidX's text preference (AAR only): the text it holds. */
public class EditTextPreference extends Preference {
    private String text;

    public EditTextPreference(Context context) {
        super(context);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
