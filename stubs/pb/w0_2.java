package pb;

import java.util.AbstractList;

/** Stand-in for the collections library's immutable list (generated name); d is its size. */
public class w0_2 extends AbstractList {
    public static final w0_2 e = new w0_2(new Object[0]);
    private final Object[] items;
    public final int d;

    public w0_2(Object[] items) {
        this.items = items;
        d = items.length;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return d;
    }
}
