package ag;

import java.util.List;

/** Stands for kotlin.collections.CollectionsKt's lastIndex. */
public final class l_2 {
    private l_2() {
    }

    public static int c(List list) {
        return kotlin.collections.CollectionsKt.getLastIndex(list);
    }
}
