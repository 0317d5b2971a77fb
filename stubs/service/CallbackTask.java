package service;

/** Stand-in for a Play services callback class (generated name): kind and the object it calls back. */
public final class CallbackTask {
    public final int kind;
    public final Object target;

    public CallbackTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
