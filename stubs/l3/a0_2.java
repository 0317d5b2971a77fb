package l3;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.view.Surface;

import java.util.ArrayList;

/**
 * Stand-in for the media player (generated name), a device whose state the app drives: h1 is the
 * playback info, L applies new info and tells the listeners m when the state or playing changes,
 * and while playing the position advances with the clock. Sources and prepare go to the playback
 * thread l, whose answers come back through H. Window a, period o, playlist p, shuffle order I,
 * and the audio output's volume.
 */
public final class a0_2 implements p_2 {
    private static final long UNSET = -9223372036854775807L;
    public final e3.o0_2 a = new e3.o0_2();
    public final Object o = new Object();
    public final ArrayList p = new ArrayList();
    public final boolean q = true;
    public final s3.c0_2 r = new s3.c0_2();
    public final Object u = new v3.g_2();
    public final h3.x_2 j;
    public final u_2 k = new u_2(this);
    public final h3.n_2 m = new h3.n_2(new h3.l_2(this));
    public final m3.f_2 s;
    public final g0_2 l;
    public final e1_2 y = new e1_2();
    public final h1_2 z = new h1_2();
    public final h1_2 A = new h1_2();
    public s3.z0_2 I = new s3.z0_2(0);
    public w0_2 h1;
    public int D;
    public float volume = 1f;
    public Surface Z;
    /** Clock time when playing last started or the position was last taken. */
    private long since;

    public a0_2(n_2 builder) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        j = new h3.x_2(new Handler(looper));
        s = new m3.f_2(j);
        h1 = new w0_2(new b1_2(p, I), new s3.b0_2(o));
        l = new g0_2(this, builder.context);
    }

    /** Thread check; the stand-in is driven from one thread. */
    public void N() {
    }

    public void K(int reason, boolean playWhenReady) {
        if (h1.l != playWhenReady) {
            w0_2 info = h1.copy();
            info.l = playWhenReady;
            D++;
            L(info, 0, false, 5, UNSET, -1);
        }
    }

    public boolean C() {
        return false;
    }

    public void J(Object videoOutput) {
        Z = (Surface) videoOutput;
    }

    public int A(w0_2 info) {
        return info.a.p() ? 0 : info.a.b(info.b.a);
    }

    public int w() {
        return A(h1);
    }

    /** Position in ms, advanced by the time played since it was last taken. */
    public long x() {
        return c0(h1) / 1000;
    }

    public long t(w0_2 info) {
        return info.s / 1000;
    }

    public long y(w0_2 info) {
        return info.s;
    }

    private long c0(w0_2 info) {
        return info.s + (playing(info) ? (SystemClock.elapsedRealtime() - since) * 1000 : 0);
    }

    private static boolean playing(w0_2 info) {
        return info.e == 3 && info.l && info.n == 0;
    }

    public void G(int end) {
        p.subList(0, end).clear();
    }

    public Pair F(e3.p0_2 timeline, int index, long positionMs) {
        if (timeline.p()) {
            return Pair.create(o, positionMs == UNSET ? 0L : h3.c0_2.D(positionMs));
        }
        return timeline.i(a, o, index == -1 ? timeline.a(false) : index, h3.c0_2.D(positionMs));
    }

    public w0_2 E(w0_2 info, e3.p0_2 timeline, Pair position) {
        w0_2 masked = info.copy();
        masked.a = timeline;
        masked.b = new s3.b0_2(position.first);
        masked.s = (Long) position.second;
        masked.q = masked.s;
        return masked;
    }

    public static w0_2 D(w0_2 info, int state) {
        return info.h(state);
    }

    /** Takes the playback thread's answer: its state and error. */
    public void H(g5.y_2 update) {
        w0_2 info = h1.h(update.a.e);
        info.f = update.a.f;
        L(info, 0, false, 5, UNSET, -1);
    }

    public void L(w0_2 info, int timelineReason, boolean discontinuity, int discontinuityReason, long positionUs, int oldIndex) {
        w0_2 old = h1;
        boolean wasPlaying = playing(old);
        if (info.s == old.s) {
            info.s = c0(old);
        }
        since = SystemClock.elapsedRealtime();
        h1 = info;
        if (old.e != info.e) {
            m.e(4, listener -> ((e3.j0_2) listener).onPlaybackStateChanged(info.e));
        }
        if (info.f != null && info.f != old.f) {
            m.e(10, listener -> ((e3.j0_2) listener).onPlayerError(info.f));
        }
        if (wasPlaying != playing(info)) {
            boolean isPlaying = playing(info);
            m.e(7, listener -> ((e3.j0_2) listener).onIsPlayingChanged(isPlaying));
        }
    }
}
