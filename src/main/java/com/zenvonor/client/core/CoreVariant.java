/*
 * The two core variants, each carrying the integer code that getNativeValue returns; @Keep stops
 * the shrinker from removing or renaming the enum and its members.
 */
package com.zenvonor.client.core;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum CoreVariant {
    GO(1),
    RUST(2);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int nativeValue;

    CoreVariant(int nativeValue) {
        this.nativeValue = nativeValue;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getNativeValue() {
        return this.nativeValue;
    }
}
