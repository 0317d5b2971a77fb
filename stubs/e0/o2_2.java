package e0;

import kotlin.jvm.functions.Function1;

/** Stands for a camera pipe completion handler; kind 0 completes signal a when it is told. */
public class o2_2 implements Function1<Throwable, kotlin.Unit> {
    public final int kind;
    public final Object a;

    public o2_2(int kind, Object signal) {
        this.kind = kind;
        this.a = signal;
    }

    @Override
    public kotlin.Unit invoke(Throwable cause) {
        if (kind == 0) {
            ((k1_2.Signal) a).complete();
        }
        return kotlin.Unit.INSTANCE;
    }
}
