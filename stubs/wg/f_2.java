package wg;

/** Stands for kotlin.text.StringsKt's take, the count first. */
public final class f_2 {
    private f_2() {
    }

    public static String z(int count, String text) {
        return kotlin.text.StringsKt.take(text, count);
    }
}
