package enums;

import java.util.AbstractList;

import kotlin.enums.EnumEntries;

/** Stands for kotlin.enums.EnumEntries: the list of an enum's entries, handed on to Kotlin's. */
public class EntryList extends AbstractList implements EnumEntries {
    private final EnumEntries entries;

    public EntryList(EnumEntries entries) {
        this.entries = entries;
    }

    @Override
    public Object get(int index) {
        return entries.get(index);
    }

    @Override
    public int size() {
        return entries.size();
    }
}
