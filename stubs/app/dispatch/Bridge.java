package app.dispatch;

import android.view.View;

/** Stands for the markdown library's link resolver. */
public interface Bridge {
    void resolve(View view, String link);
}
