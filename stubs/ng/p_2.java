/*
 * invoke delegates to i.
 */
package ng;

import kotlin.jvm.functions.Function2;

/** Stands for kotlin.jvm.functions.Function2; i is invoke. */
public interface p_2 extends Function2<Object, Object, Object> {
    Object i(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return i(first, second);
    }
}
