package ng;

/** Stands for kotlin.Function, the mark of a function value (raw, as FunctionReference has it). */
public interface r_2 extends kotlin.Function {
}
