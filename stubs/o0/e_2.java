package o0;

/** Stands for the camera library's outcome of a feature b that needs use cases a. */
public class e_2 {
    public final String a;
    public final Object b;

    public e_2(String requiredUseCases, Object feature) {
        a = requiredUseCases;
        b = feature;
    }
}
