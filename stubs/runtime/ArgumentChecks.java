package runtime;

/** Stands for kotlin.jvm.internal.Intrinsics' parameter check, with the name first as the callers pass it. */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void checkNotNull(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
