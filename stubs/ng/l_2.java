package ng;

import kotlin.jvm.functions.Function1;

/** Stands for kotlin.jvm.functions.Function1; b is invoke. */
public interface l_2 extends Function1<Object, Object> {
    Object b(Object argument);

    @Override
    default Object invoke(Object argument) {
        return b(argument);
    }
}
