package support;

import android.content.Context;

/** Stands for a Play services binding to a context. */
public class ContextBinding {
    public final Context context;

    public ContextBinding(Context context, boolean unused) {
        this.context = context;
    }
}
