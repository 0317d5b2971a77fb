package androidx.fragment.app;

/** Stands for kotlin.NoWhenBranchMatchedException. */
public class i0_2 extends kotlin.NoWhenBranchMatchedException {
    public i0_2() {
    }

    public i0_2(Throwable cause) {
        super(cause);
    }
}
