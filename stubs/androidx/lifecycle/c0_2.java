package androidx.lifecycle;

/** Stands for AndroidX LiveData (AAR only): the pending value posted under its lock. */
public abstract class c0_2 {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;

    public abstract void k(Object value);
}
