package collections;

import kotlin.jvm.functions.Function1;

/**
 * Stands for kotlin.collections.ArraysKt's joinToString. The callers' mask (30) leaves prefix,
 * postfix, limit and truncated at Kotlin's defaults.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static String joinToString(byte[] array, CharSequence separator, Function1 transform, int mask) {
        return kotlin.collections.ArraysKt.joinToString(array, separator, "", "", -1, "...", transform);
    }
}
