/*
 * Wraps a binder to a remote AckCallback and sends acknowledge to it as a one-way first-call
 * transaction, with only the interface token in the pooled parcel, which is recycled afterwards.
 */
package app.acceptance;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Proxy for a remote AckCallback binder.
 */
public final class AckProxy implements AckCallback {

    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final void acknowledge() throws android.os.RemoteException {
        Parcel _data = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.zenvonor.client.service.IAckInterface");
            // One-way, so this returns without waiting for the receiver and gets no reply.
            binder.transact(android.os.Binder.FIRST_CALL_TRANSACTION, _data, null, IBinder.FLAG_ONEWAY);
        } finally {
            _data.recycle();
        }
    }

}
