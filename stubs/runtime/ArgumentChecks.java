package runtime;

/** Stands for kotlin.jvm.internal.Intrinsics' parameter check, as runtime.Intrinsics does. */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void checkNotNull(String name, Object value) {
        Intrinsics.checkNotNullParameter(name, value);
    }
}
