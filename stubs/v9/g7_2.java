package v9;

/** Stands for kotlin.ResultKt: b is throwOnFailure, a is createFailure. */
public final class g7_2 {
    private g7_2() {
    }

    public static Object a(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }

    public static void b(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
