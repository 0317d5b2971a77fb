package com.google.android.gms.internal.measurement;

/** Stand-in for the measurement library's consent-string result (generated name). */
public class n4_2 {
    public final String a;

    public n4_2(String value) {
        a = value;
    }
}
