package og;

/** Stands for kotlin.jvm.internal.Ref.ObjectRef (a final class): a is the element. */
public final class s_2 {
    public Object a;
}
