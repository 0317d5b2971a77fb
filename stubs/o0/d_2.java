package o0;

/** Stands for the camera library's outcome of an unsupported use case a. */
public class d_2 {
    public final Object a;

    public d_2(Object useCase) {
        a = useCase;
    }
}
