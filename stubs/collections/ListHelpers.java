package collections;

import java.util.List;

/** Stands for kotlin.collections.CollectionsKt's distinct and plus(element), element first as the callers pass it. */
public final class ListHelpers {
    private ListHelpers() {
    }

    public static List distinct(Iterable iterable) {
        return kotlin.collections.CollectionsKt.distinct(iterable);
    }

    public static List plusElement(Object element, List list) {
        return kotlin.collections.CollectionsKt.plus((java.util.Collection) list, element);
    }
}
