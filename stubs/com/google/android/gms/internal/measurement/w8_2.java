package com.google.android.gms.internal.measurement;

/** Stands for a Play services flag holder: b.a.a is the flag's supplier. */
public final class w8_2 {
    public static final w8_2 b = new w8_2();
    public final Ref a = new Ref();

    /** Holds the supplier. */
    public static final class Ref {
        public final Object a = new x8_2();
    }
}
