package androidx.core.view;

import android.content.ClipData;
import android.view.ContentInfo;

/** Stands for the core library's content info compat interface. */
public interface e_2 {
    ContentInfo j();

    ClipData a();

    int h();

    int k();
}
