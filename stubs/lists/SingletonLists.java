package lists;

import java.util.List;

/** Stands for kotlin.collections.CollectionsKt's listOf(element). */
public final class SingletonLists {
    private SingletonLists() {
    }

    public static List of(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
