package ag;

/** Stands for kotlin.collections.CollectionsKt's collectionSizeOrDefault. */
public final class m_2 {
    private m_2() {
    }

    public static int h(Iterable iterable, int defaultSize) {
        return collections.CollectionUtils.sizeOrDefault(iterable, defaultSize);
    }
}
