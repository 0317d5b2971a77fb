package fg;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Stands for Kotlin's ContinuationImpl; m is invokeSuspend. */
public abstract class c_2 extends ContinuationImpl implements dg.c_2 {
    public c_2(Continuation completion) {
        super(completion);
    }

    public abstract Object m(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return m(result);
    }
}
