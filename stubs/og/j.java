package og;

/** Stands for kotlin.jvm.internal.Intrinsics (names first, as the callers pass them). */
public final class j {
    private j() {
    }

    public static boolean a(Object first, Object second) {
        return runtime.Intrinsics.areEqual(first, second);
    }

    public static void b(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void d(String expression, Object value) {
        runtime.Intrinsics.checkNotNullExpressionValue(expression, value);
    }

    public static void e(String name, Object value) {
        runtime.Intrinsics.checkNotNullParameter(name, value);
    }

    public static void h(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
