package util;

/** Stands for kotlin.text.StringsKt's append(vararg), then toString. */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static String build(StringBuilder builder, String... values) {
        return kotlin.text.StringsKt.append(builder, values).toString();
    }
}
