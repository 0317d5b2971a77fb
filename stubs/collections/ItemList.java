package collections;

import java.util.ArrayList;

/** Stand-in for the collections library's immutable list (made-up name). */
public class ItemList extends ArrayList<Object> {
}
