package lang;

/** Stands for kotlin.Unit, under a second name of zf.n_2. */
public final class UnitValue {
    public static final kotlin.Unit INSTANCE = zf.n_2.a;

    private UnitValue() {
    }
}
