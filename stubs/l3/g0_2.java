package l3;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the media player's playback thread (generated name): handler h on looper j takes
 * the player's messages (17 set sources, 20 remove, 29 prepare, 7 release; others need no work
 * here). Prepare opens the first item: it is ready (3) when it can be read, idle (1) with an error
 * when not, ended (4) with no item; the result goes back to the player's thread. Sources set on a
 * prepared player are opened the same way.
 */
public final class g0_2 implements Handler.Callback {
    private final a0_2 player;
    private final Context context;
    private final List<v0_2> sources = new ArrayList<>();
    public final Looper j;
    public final h3.x_2 h;
    public final h3.v_2 p = new h3.v_2();
    /** How long release waits for the playback thread, in ms. */
    public final long u = 500;
    public boolean H;
    private boolean prepared;

    public g0_2(a0_2 player, Context context) {
        this.player = player;
        this.context = context;
        HandlerThread thread = new HandlerThread("ExoPlayer:Playback");
        thread.start();
        j = thread.getLooper();
        h = p.a(j, this);
    }

    /** Window index in newTimeline of the first period after uid in oldTimeline that newTimeline still has, or -1. */
    public static int T(e3.o0_2 window, Object period, int repeatMode, boolean shuffle, Object uid, e3.p0_2 oldTimeline, e3.p0_2 newTimeline) {
        int old = oldTimeline.b(uid);
        for (int n = old + 1; old >= 0 && n < oldTimeline.o(); n++) {
            int index = newTimeline.b(oldTimeline.uid(n));
            if (index != -1) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 17:
                sources.clear();
                sources.addAll(((d0_2) msg.obj).a);
                if (prepared) {
                    load();
                }
                break;
            case 20:
                sources.subList(msg.arg1, Math.min(msg.arg2, sources.size())).clear();
                break;
            case 29:
                prepared = true;
                load();
                break;
            case 7:
                ((h3.f_2) msg.obj).a();
                j.quitSafely();
                break;
            default:
                break;
        }
        return true;
    }

    private void load() {
        w0_2 result = new w0_2(null, null);
        if (sources.isEmpty()) {
            result.e = 4;
        } else {
            try (InputStream in = context.getContentResolver().openInputStream(sources.get(0).a.item.uri)) {
                result.e = in != null ? 3 : 1;
            } catch (Exception e) {
                result.e = 1;
                result.f = new e3.f0_2("Source error: " + e);
            }
        }
        player.j.c(new h3.q_2(player, 10, new g5.y_2(result)));
    }
}
