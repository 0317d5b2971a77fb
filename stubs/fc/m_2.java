package fc;

/** Stands for Crashlytics' report controller: m sends reports, e holds the executor a. */
public class m_2 {
    public final Sender m = new Sender();
    public final Workers e = new Workers();

    /** The task for the reports already written; the stand-in has none. */
    public static ea.j a(m_2 controller) {
        return new ea.j(null);
    }

    public static class Sender {
        public ea.j m(Object settings, Object executor) {
            return new ea.j(null);
        }
    }

    public static class Workers {
        public Object a;
    }
}
