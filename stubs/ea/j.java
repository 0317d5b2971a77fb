package ea;

/** Stands for Play services' Task: here always complete, holding its result in a. */
public class j {
    public final Object a;

    public j(Object result) {
        this.a = result;
    }
}
