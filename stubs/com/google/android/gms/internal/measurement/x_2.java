package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Stands for Play services' base binder proxy: remote binder f, interface token g, and a call that sends a parcel one-way. */
public class x_2 {
    public final IBinder f;
    public final String g;

    public x_2(IBinder remote, String descriptor) {
        f = remote;
        g = descriptor;
    }

    public void a(int code, Parcel data) {
        try {
            f.transact(code, data, null, 1);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
    }
}
