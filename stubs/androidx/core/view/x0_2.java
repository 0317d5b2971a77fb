package androidx.core.view;

import java.util.WeakHashMap;

/** Stands for AndroidX ViewCompat (AAR only): its per-view map. */
public final class x0_2 {
    public static final WeakHashMap a = new WeakHashMap();

    private x0_2() {
    }
}
