package zf;

/** Stands for kotlin.Unit: a is Kotlin's Unit itself, so a variable that holds it is a kotlin.Unit. */
public final class n_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private n_2() {
    }
}
