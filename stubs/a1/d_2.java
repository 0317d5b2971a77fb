package a1;

import cache.CacheEditor;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for a library task class (generated name); kind 21 is the keys-map write, which here only clears the pending write. */
public class d_2 implements Runnable {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind != 21) {
            return;
        }
        CacheEditor editor = (CacheEditor) target;
        AtomicMarkableReference keys = (AtomicMarkableReference) editor.state;
        synchronized (editor) {
            keys.set(keys.getReference(), false);
        }
        ((AtomicReference) editor.extra).set(null);
    }
}
