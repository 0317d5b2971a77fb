package ordering;

/** Stands for a library item sorted by its order. */
public class OrderedItem {
    public int order;
}
