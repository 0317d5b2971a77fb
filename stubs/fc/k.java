package fc;

/** Stands for Crashlytics' holder of its report controller e. */
public class k {
    public final m_2 e;

    public k(m_2 e) {
        this.e = e;
    }
}
