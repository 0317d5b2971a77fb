package com.google.android.gms.internal.measurement;

/** Stands for a Play services flag supplier. */
public class x8_2 {
}
