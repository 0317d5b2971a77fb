/*
 * Runs one action chosen by kind each time it is called. Kind 0 and every kind above 5 trim a
 * cache under that cache's lock. Kind 3 runs a Runnable, kinds 1, 4 and 5 return a value built
 * from the target, and kind 2 always ends by throwing.
 */
package cache;

import app.dispatch.c1_2;
import app.dispatch.g2_2;
import app.dispatch.o1_2;
import app.dispatch.w_2;
import app.dispatch.z4_2;

import com.google.android.gms.internal.measurement.n4_2;

import f9.k;

import java.io.IOException;
import java.util.concurrent.Callable;

import u9.xf_2;

import v9.ma_2;

public final class CallableTask implements Callable {
    public final int kind;
    public final Object target;

    public CallableTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public CallableTask(g2_2 service, w_2 request, String tag) {
        this.kind = 2;
        this.target = service;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                // Trims the cache and rebuilds the journal when needed.
                synchronized ((e_2) this.target) {
                    // Skipped while i is null; k is reset to 0 only when n reported that u had to
                    // run.
                    if (((e_2) this.target).i != null) {
                        ((e_2) this.target).x();
                        if (((e_2) this.target).n()) {
                            ((e_2) this.target).u();
                            ((e_2) this.target).k = 0;
                        }
                    }
                }
                return null;
            case 1:
                return new n4_2(((o1_2) this.target).k);
            case 2:
                ((g2_2) this.target).e.B();
                c1_2 handler = ((g2_2) this.target).e.h;
                z4_2.T(handler);
                handler.q();
                // Kind 2 never returns normally: after calling into the service, it always throws
                // IllegalStateException.
                throw new IllegalStateException("Unexpected call on client side");
            case 3:
                ((Runnable) this.target).run();
                return null;
            case 4:
                return k.c.a(((xf_2) this.target).g);
            case 5:
                return k.c.a(((ma_2) this.target).g);
            default:
                // Same steps as kind 0 for the xd.d_2 cache, using w, k and s.
                synchronized ((xd.d_2) this.target) {
                    if (((xd.d_2) this.target).i != null) {
                        ((xd.d_2) this.target).w();
                        if (((xd.d_2) this.target).k()) {
                            ((xd.d_2) this.target).s();
                            ((xd.d_2) this.target).k = 0;
                        }
                    }
                }
                return null;
        }
    }
}
