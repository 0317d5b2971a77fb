package gg;

import kotlin.enums.EnumEntries;

/** Stands for kotlin.enums.EnumEntries, under a second name of enums.EntryList. */
public class a_2 extends enums.EntryList {
    public a_2(EnumEntries entries) {
        super(entries);
    }
}
