package collections;

import java.util.LinkedHashSet;
import java.util.Set;

/** Stands for kotlin.collections.SetsKt's plus(elements), a LinkedHashSet. */
public final class SetHelpers {
    private SetHelpers() {
    }

    public static LinkedHashSet union(Set set, Iterable elements) {
        return (LinkedHashSet) kotlin.collections.SetsKt.plus(set, elements);
    }
}
