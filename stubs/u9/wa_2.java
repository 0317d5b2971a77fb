package u9;

/** Stands for kotlin.enums.EnumEntriesKt's enumEntries. */
public final class wa_2 {
    private wa_2() {
    }

    public static gg.a_2 a(Enum[] values) {
        return new gg.a_2(kotlin.enums.EnumEntriesKt.enumEntries(values));
    }
}
