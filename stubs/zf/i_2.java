package zf;

/**
 * Stands for a boxed kotlin.Result, which Java cannot make: a holds the value, or a failure made
 * by kotlin.ResultKt.createFailure. value() unboxes it as Kotlin's Result.getOrThrow would.
 */
public final class i_2 {
    public final Object a;

    public i_2(Object a) {
        this.a = a;
    }

    public static Object value(Object boxed) {
        Object value = boxed instanceof i_2 ? ((i_2) boxed).a : boxed;
        kotlin.ResultKt.throwOnFailure(value);
        return value;
    }
}
