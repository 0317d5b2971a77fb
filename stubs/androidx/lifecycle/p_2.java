package androidx.lifecycle;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stands for androidx.lifecycle's Lifecycle with its registry: a holds the lifecycle's coroutine
 * scope (internalScopeRef), state is a Lifecycle.State ordinal (0 DESTROYED, 1 INITIALIZED,
 * 2 CREATED, ...), and each state change reaches the observers.
 */
public class p_2 {
    public final AtomicReference a = new AtomicReference();
    public int state = 1;
    private final CopyOnWriteArrayList<q_2> observers = new CopyOnWriteArrayList<>();

    public void addObserver(q_2 observer) {
        observers.addIfAbsent(observer);
    }

    public void removeObserver(q_2 observer) {
        observers.remove(observer);
    }

    public void moveTo(int state) {
        this.state = state;
        for (q_2 observer : observers) {
            observer.onStateChanged();
        }
    }
}
