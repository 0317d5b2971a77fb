package a1;

import java.util.concurrent.Callable;

/** Stands for a library future resolver; kind 27 shuts CameraX down, which in the stand-in has nothing left to stop. */
public class p_2 implements Callable<Object> {
    public final int kind;
    public final Object target;

    public p_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object call() {
        return null;
    }
}
