package collections;

/** Stand-in for the collections library's list factory (made-up name). */
public final class ItemLists {
    public static ItemListBuilder builder() {
        return new ItemListBuilder();
    }
}
