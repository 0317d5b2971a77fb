package util;

import enums.EntryList;

/** Stands for kotlin.enums.EnumEntriesKt's enumEntries. */
public final class EnumEntries {
    private EnumEntries() {
    }

    public static EntryList create(Enum[] values) {
        return new EntryList(kotlin.enums.EnumEntriesKt.enumEntries(values));
    }
}
