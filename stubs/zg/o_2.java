package zg;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

/** Stands for kotlinx.coroutines' CompletableDeferred; deferred is the real one. */
public final class o_2 implements j1_2 {
    public final CompletableDeferred deferred = CompletableDeferredKt.CompletableDeferred(null);

    @Override
    public boolean W(Object value) {
        return deferred.complete(value);
    }

    @Override
    public boolean U() {
        return deferred.isCompleted();
    }
}
