package ng;

/** Stands for kotlin.Function, the mark of a function value. */
public interface r_2 extends kotlin.Function<Object> {
}
