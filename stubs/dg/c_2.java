package dg;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Stands for kotlin.coroutines.Continuation. A continuation made by Kotlin code is not of this
 * type: of() hands it on unchanged behind this name.
 */
public interface c_2 extends Continuation<Object> {
    static c_2 of(Continuation<Object> continuation) {
        if (continuation instanceof c_2) {
            return (c_2) continuation;
        }
        return new c_2() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}
