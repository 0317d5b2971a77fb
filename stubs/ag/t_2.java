package ag;

import java.util.List;

/** Stands for kotlin.collections.EmptyList; a is the empty list. */
public final class t_2 {
    public static final List a = kotlin.collections.CollectionsKt.emptyList();

    private t_2() {
    }
}
