package androidx.core.widget;

/**
 * Stands for AndroidX's auto-scroll clamped scroller (AAR only): start e, previous frame f, stop g
 * (negative while running), value at the stop h, ramp-down i, delta d. a() is the scroll ramp: from
 * 0 at the start up to 0.5 over rampUp ms, then from 1 - h at the stop up to 1 over i ms.
 */
public class a_2 {
    public long e;
    public long f;
    public long g;
    public float h;
    public int i;
    public float d;
    public int rampUp = 500;

    public float a(long currentTime) {
        if (currentTime < e) {
            return 0F;
        }
        if (g < 0 || currentTime < g) {
            return 0.5F * Math.min(1F, (currentTime - e) / (float) rampUp);
        }
        return 1F - h + h * (i > 0 ? Math.min(1F, (currentTime - g) / (float) i) : 1F);
    }
}
