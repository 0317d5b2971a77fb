package l3;

/**
 * Stand-in for the media player's playback info (generated name): timeline a, period b, state e
 * (1 idle, 2 buffering, 3 ready, 4 ended), error f, play-when-ready l, suppression n, parameters o,
 * offload sleep p, buffered q, total buffered r and position s in microseconds. Each copy method
 * returns a changed copy.
 */
public final class w0_2 implements Cloneable {
    public e3.p0_2 a;
    public s3.b0_2 b;
    public s3.b0_2 loading;
    public int e = 1;
    public e3.f0_2 f;
    public boolean l;
    public int n;
    public e3.g0_2 o = e3.g0_2.DEFAULT;
    public boolean p;
    public long q;
    public long r;
    public long s;

    public w0_2(e3.p0_2 timeline, s3.b0_2 period) {
        a = timeline;
        b = period;
        loading = period;
    }

    public w0_2 copy() {
        try {
            return (w0_2) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public w0_2 a() {
        w0_2 info = copy();
        info.p = false;
        return info;
    }

    public w0_2 c(s3.b0_2 loadingPeriod) {
        w0_2 info = copy();
        info.loading = loadingPeriod;
        return info;
    }

    public w0_2 f(e3.f0_2 error) {
        w0_2 info = copy();
        info.f = error;
        return info;
    }

    public w0_2 g(e3.g0_2 parameters) {
        w0_2 info = copy();
        info.o = parameters;
        return info;
    }

    public w0_2 h(int state) {
        w0_2 info = copy();
        info.e = state;
        return info;
    }
}
