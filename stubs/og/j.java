package og;

/** Stands for kotlin.jvm.internal.Intrinsics (names first, as the callers pass them). */
public final class j {
    private j() {
    }

    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void b(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void d(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void h(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
