package dc;

/** Stands for Crashlytics' breadcrumb source: it is given the receiver of breadcrumbs. */
public interface b_2 {
    void e(fc.q_2 receiver);
}
