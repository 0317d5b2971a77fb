package a1;

/** Stands for a library task; kind 18 unbinds a camera provider's use cases, of which the stand-in has none. */
public class d_2 implements Runnable {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
