package im.crisp.client.internal.z;

import android.content.Context;

/** Stands for the chat SDK's view pager. */
public class f_2 extends androidx.viewpager.widget.l_2 {
    public f_2(Context context) {
        super(context);
    }
}
