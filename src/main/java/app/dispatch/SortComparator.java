package app.dispatch;

import android.view.View;

import java.util.Comparator;
import java.util.WeakHashMap;

/**
 * Orders values in one of several ways chosen by mode. Both arguments must be the type that mode
 * casts to.
 */
public final class SortComparator
    implements Comparator
{
    public final int mode;

    /**
     * One shared instance for ascending Long order, mode 0.
     */
    public static final SortComparator LONG_ASCENDING;
    
    static {
        LONG_ASCENDING = new SortComparator(0);
    }

    public SortComparator(int mode)
    {
        this.mode = mode;
    }

    @Override
    public final int compare(Object first, Object second)
    {
        // Compares Z so that views with higher elevation come first.
        if (mode == 6) {
            var first_view = ((View) first);
            var second_view = ((View) second);
            WeakHashMap value = androidx.core.view.x0_2.a;

            float x0 = first_view.getZ();
            float x1 = second_view.getZ();

            // Higher elevation sorts first
            if (x0 > x1) return -1;
            else if (x0 < x1) return 1;
            else return 0;
        }
        else if (mode == 2) {
            var first_info = ((androidx.viewpager.widget.c_2) first);
            var second_info = ((androidx.viewpager.widget.c_2) second);
            return first_info.b - second_info.b;
        } else if (mode == 0) {
            return (Long.compare(((Long) first), ((Long) second)));
        } else if (mode == 5) {
            // Natural ordering; the first value must be Comparable.
            return ((Comparable) first).compareTo((Comparable) second);
        } else if (mode == 3) {
            var string_1 = ((java.lang.String) ((tuples.KeyValue) first).key);
            var string_2 = ((java.lang.String) ((tuples.KeyValue) second).key);
            return text.StringOrder.compare(string_1, string_2);
        } else if (mode == 4) {
            var accessibility_node_info = ((ordering.OrderedItem) first);
            var second_item = ((ordering.OrderedItem) second);
            return accessibility_node_info.order - second_item.order;
        } else if (mode == 1) {
            var recycler_view_nodes_1 = ((androidx.recyclerview.widget.q_2) first);
            var recycler_view_nodes_2 = ((androidx.recyclerview.widget.q_2) second);

            // Items whose d is null sort after the others. Next, items with a true come first.
            if((recycler_view_nodes_1.d == null) != (recycler_view_nodes_2.d == null)) {
                return (recycler_view_nodes_1.d == null) ? 1 : -1;
            } else if((recycler_view_nodes_1.a) == (recycler_view_nodes_2.a)) {
                // When a is equal, larger b comes first. Ties on b fall back to ascending c, and
                // equal b and c return 0.
                var x_pos_diff = (recycler_view_nodes_2.b - recycler_view_nodes_1.b);

                if(x_pos_diff != 0) {
                    return x_pos_diff;
                } else {
                    var y_pos_diff = (recycler_view_nodes_1.c - recycler_view_nodes_2.c);

                    if (y_pos_diff != 0) x_pos_diff = y_pos_diff;

                    return x_pos_diff;
                }
            } else {
                return ((recycler_view_nodes_1.a) ? -1 : 1);
            }
        } else {
            // Any other mode sorts views by ascending top edge.
            var click_location_1 = ((View) first);
            var click_location_2 = ((View) second);
            return (click_location_1.getTop() - click_location_2.getTop());
        }
    }
}
