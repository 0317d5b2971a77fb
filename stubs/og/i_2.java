package og;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** Stands for kotlin.jvm.internal.FunctionReferenceImpl; b is the bound receiver. */
public class i_2 extends FunctionReferenceImpl {
    public final Object b;

    public i_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int mode) {
        super(arity, receiver, owner, name, signature, flags);
        this.b = receiver;
    }
}
