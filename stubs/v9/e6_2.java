package v9;

/** Stands for kotlinx.coroutines.flow's MutableStateFlow(value). */
public final class e6_2 {
    private e6_2() {
    }

    public static ch.a1_2 c(Object value) {
        return ch.l_2.b(value);
    }
}
