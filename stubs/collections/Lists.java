package collections;

import java.util.List;

/** Stands for kotlin.collections.CollectionsKt's first. */
public final class Lists {
    private Lists() {
    }

    public static Object first(List list) {
        return kotlin.collections.CollectionsKt.first(list);
    }
}
