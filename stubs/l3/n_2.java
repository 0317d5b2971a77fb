package l3;

import android.content.Context;

/** Stand-in for the media player's builder (generated name): r once a player was built. */
public final class n_2 {
    public final Context context;
    public boolean r;

    public n_2(Context context) {
        this.context = context.getApplicationContext();
    }
}
