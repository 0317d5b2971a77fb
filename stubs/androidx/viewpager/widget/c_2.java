package androidx.viewpager.widget;

/** Stands for AndroidX ViewPager's item info (AAR only): b is the page position. */
public class c_2 {
    public int b;
}
