package text;

/** Stands for kotlin.comparisons.ComparisonsKt's compareValues. */
public final class StringOrder {
    private StringOrder() {
    }

    public static int compare(String first, String second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(first, second);
    }
}
