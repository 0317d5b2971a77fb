package app.camera;

/** Stand-in for a library callback class (made-up name) of a given kind around its target. */
public class StatefulCallback {
    public final int kind;
    public final Object target;

    public StatefulCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
