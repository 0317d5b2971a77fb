package androidx.core.widget;

/** Stands for AndroidX's auto-scroll clamped scroller (AAR only): start e, previous frame f, stop g, ramp-down i, delta d. */
public abstract class a_2 {
    public long e;
    public long f;
    public long g;
    public float h;
    public int i;
    public float d;

    public abstract float a(long currentTime);
}
