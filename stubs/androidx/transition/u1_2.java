package androidx.transition;

/** Stands for a transition library holder of two values, c and d. */
public class u1_2 {
    public Object c;
    public Object d;
}
