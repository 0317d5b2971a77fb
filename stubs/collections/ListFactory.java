package collections;

import java.util.List;

/** Stands for kotlin.collections.CollectionsKt's listOf(vararg). */
public final class ListFactory {
    private ListFactory() {
    }

    public static List listOf(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
