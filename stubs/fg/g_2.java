package fg;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Stands for Kotlin's SuspendLambda: m is invokeSuspend, j is create (completion first), and a
 * two-argument body's i is invoke.
 */
public abstract class g_2 extends SuspendLambda implements dg.c_2 {
    public g_2(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Object m(Object result);

    public abstract dg.c_2 j(dg.c_2 completion, Object argument);

    @Override
    protected final Object invokeSuspend(Object result) {
        return m(result);
    }

    /** A two-argument body called from Kotlin gets its continuation behind dg.c_2, as i() casts it. */
    public Object invoke(Object argument, Object completion) {
        return ((ng.p_2) this).i(argument, dg.c_2.of((Continuation) completion));
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return j(dg.c_2.of(completion), value);
    }
}
