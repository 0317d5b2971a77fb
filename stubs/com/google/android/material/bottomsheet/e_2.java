package com.google.android.material.bottomsheet;

/** Stands for a Material library triple (two ints and a value), here the text-input client's id, kind and type. */
public class e_2 {
    public final int a;
    public final int b;
    public final Object c;

    public e_2(int a, int b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
