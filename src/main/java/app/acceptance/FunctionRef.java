package app.acceptance;

/**
 * Reference to a function, usable as a function value.
 */
public final class FunctionRef extends og.i_2 implements ng.r_2 {

    /**
     * All seven arguments pass unchanged to the og.i_2 constructor; this class adds no state of
     * its own.
     */
    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
    }

}
