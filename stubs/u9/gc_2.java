package u9;

import java.util.concurrent.Callable;

/** Stands for the futures library's callback-to-future adapter: the resolver runs now and its result is the future's. */
public final class gc_2 {
    private gc_2() {
    }

    public static tb.c_2 a(Callable<?> resolver) {
        try {
            return new v0.h_2(resolver.call());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
