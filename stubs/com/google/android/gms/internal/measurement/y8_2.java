package com.google.android.gms.internal.measurement;

/** Stands for a Play services boolean flag; b() reads it, false unless set. */
public final class y8_2 {
    public static final y8_2 a = new y8_2();
    public Boolean value = Boolean.FALSE;

    public Object b() {
        return value;
    }
}
