package pager;

/** Stands for AndroidX's page-change listener (AAR only). */
public interface PageListener {
    void onPageScrolled(int position, float offset);

    void onPageSelected(int position);

    void onPageStateChanged(int state);
}
