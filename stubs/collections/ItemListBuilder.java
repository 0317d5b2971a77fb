package collections;

/** Stand-in for the collections library's list builder (made-up name). */
public class ItemListBuilder {
    private final ItemList items = new ItemList();

    public ItemListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public ItemList build() {
        return items;
    }
}
