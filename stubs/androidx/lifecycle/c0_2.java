package androidx.lifecycle;

/**
 * Stands for AndroidX LiveData (AAR only): the pending value f posted under its lock a (the marker
 * k when none), and the value that k() sets.
 */
public class c0_2 {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    public volatile Object value = k;

    public void k(Object value) {
        this.value = value;
    }
}
