package k0;

/** Stand-in for a library task class (generated name); the library work behind its kinds is not part of the stand-in. */
public final class n0_2 implements Runnable {
    public final int kind;
    public final Object target;

    public n0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
