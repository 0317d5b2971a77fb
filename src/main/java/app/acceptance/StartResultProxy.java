/*
 * Client-side IStartResult proxy: reportStarted packs the result into one Parcel and sends it
 * one-way to the wrapped binder, which must be assigned before the call.
 */
package app.acceptance;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy for a remote IStartResult binder.
 */
public final class StartResultProxy implements IStartResult {

    public IBinder binder;

    /**
     * Sends the start result to the remote callback.
     */
    @Override
    public final void reportStarted(String appId, long timestamp) {
        Parcel _data = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.zenvonor.client.service.IStartResultInterface");
            // Wire order is timestamp then appId, the reverse of the parameter order; a receiver
            // must read the long before the string.
            _data.writeLong(timestamp);
            _data.writeString(appId);
            // FLAG_ONEWAY with a null reply means transact returns without waiting for the
            // receiver.
            binder.transact(android.os.Binder.FIRST_CALL_TRANSACTION, _data, null, IBinder.FLAG_ONEWAY);
        } catch(RemoteException e) {
            throw sneakyThrow(e);
        } finally {
            _data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable error) throws T {
        throw (T) error;
    }

}
