package wg;

/** Stands for kotlin.text.StringsKt's startsWith. */
public final class n_2 {
    private n_2() {
    }

    public static boolean h(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
