package zg;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;

/**
 * Stands for kotlinx.coroutines' CancellableContinuation, as far as the callers use it:
 * of() hands a real one on behind this name; a() is isActive.
 */
public interface i_2 extends kotlin.coroutines.Continuation {
    boolean a();

    static i_2 of(CancellableContinuation continuation) {
        return new i_2() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public boolean a() {
                return continuation.isActive();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
