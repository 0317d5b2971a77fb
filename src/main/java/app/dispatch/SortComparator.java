/*
 * Orders objects of several unrelated kinds through one raw Comparator: the mode fixed at
 * construction picks both the cast applied to each argument and the rule used, and arguments of
 * the wrong type for that mode throw ClassCastException.
 */
package app.dispatch;

import android.view.View;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SortComparator
    implements Comparator
{
    /**
     * Values 0 to 6 each have their own branch in compare; any other value orders Views by top.
     */
    public final int mode;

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
        if (mode == 6) {
            var first_view = ((View) first);
            var second_view = ((View) second);

            float first_z = first_view.getZ();
            float second_z = second_view.getZ();

            // Higher elevation sorts first
            if (first_z > second_z) return -1;
            else if (first_z < second_z) return 1;
            else return 0;
        }
        else if (mode == 2) {
            var first_info = ((androidx.viewpager.widget.c_2) first);
            var second_info = ((androidx.viewpager.widget.c_2) second);
            return first_info.b - second_info.b;
        } else if (mode == 0) {
            return (Long.compare(((Long) first), ((Long) second)));
        } else if (mode == 5) {
            return ((Comparable) first).compareTo((Comparable) second);
        } else if (mode == 3) {
            var first_key = ((java.lang.String) ((tuples.KeyValue) first).key);
            var second_key = ((java.lang.String) ((tuples.KeyValue) second).key);
            // compareValues puts a null key before any non-null key and otherwise uses String
            // natural order.
            return ComparisonsKt.compareValues(first_key, second_key);
        } else if (mode == 4) {
            var first_item = ((ordering.OrderedItem) first);
            var second_item = ((ordering.OrderedItem) second);
            return first_item.order - second_item.order;
        } else if (mode == 1) {
            var recycler_view_nodes_1 = ((androidx.recyclerview.widget.q_2) first);
            var recycler_view_nodes_2 = ((androidx.recyclerview.widget.q_2) second);

            // A null d sorts after a non-null d; only when both or neither are null do a, then b,
            // then c decide.
            if((recycler_view_nodes_1.d == null) != (recycler_view_nodes_2.d == null)) {
                return (recycler_view_nodes_1.d == null) ? 1 : -1;
            } else if((recycler_view_nodes_1.a) == (recycler_view_nodes_2.a)) {
                // Second minus first, so larger b sorts first: b values 3 and 5 give 2, placing
                // the second argument ahead.
                var velocity_diff = (recycler_view_nodes_2.b - recycler_view_nodes_1.b);

                if(velocity_diff != 0) {
                    return velocity_diff;
                } else {
                    var distance_diff = (recycler_view_nodes_1.c - recycler_view_nodes_2.c);

                    // When c also ties the result stays 0.
                    if (distance_diff != 0) velocity_diff = distance_diff;

                    return velocity_diff;
                }
            } else {
                // When a differs, the argument with a true sorts first.
                return ((recycler_view_nodes_1.a) ? -1 : 1);
            }
        } else {
            var first_view = ((View) first);
            var second_view = ((View) second);
            // Ascending by top, so the view nearer the top of its parent sorts first.
            return (first_view.getTop() - second_view.getTop());
        }
    }
}
