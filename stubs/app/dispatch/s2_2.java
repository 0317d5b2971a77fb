package app.dispatch;

/** Stands for a flow whose collect is B. */
public interface s2_2 extends ch.h_2 {
}
