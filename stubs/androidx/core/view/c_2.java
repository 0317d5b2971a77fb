package androidx.core.view;

import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/** Stand-in for AndroidX core's content-info builder (generated name). */
public interface c_2 {
    void p(Uri linkUri);

    void setExtras(Bundle extras);

    ContentInfo build();
}
