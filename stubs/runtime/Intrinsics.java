package runtime;

/** Stands for kotlin.jvm.internal.Intrinsics, with the name first as the callers pass it. */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void checkNotNullParameter(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
