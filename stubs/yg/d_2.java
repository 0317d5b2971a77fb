package yg;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** Stands for a library value whose state a is changed atomically through b. */
public class d_2 {
    public static final AtomicReferenceFieldUpdater<d_2, Object> b =
            AtomicReferenceFieldUpdater.newUpdater(d_2.class, Object.class, "a");

    public volatile Object a;
}
