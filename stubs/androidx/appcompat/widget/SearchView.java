package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;

/** Stands for AppCompat's search view (AAR only): its text field. */
public class SearchView {
    /** The search text field; f asks for the keyboard. */
    public static class SearchAutoComplete extends AutoCompleteTextView {
        public boolean f;

        public SearchAutoComplete(Context context) {
            super(context);
        }
    }
}
