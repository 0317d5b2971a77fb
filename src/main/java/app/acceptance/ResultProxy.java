/*
 * Client-side IResult proxy: deliverResult writes the interface token and the long, then sends
 * them one-way to the wrapped binder, which must be set first.
 */
package app.acceptance;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy for a remote IResult binder.
 */
public final class ResultProxy implements IResult {

    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final void deliverResult(long timestamp) {
        Parcel _data = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.zenvonor.client.service.IResultInterface");
            _data.writeLong(timestamp);
            // One-way with no reply Parcel, so the call does not wait for the receiver and nothing
            // is read back.
            binder.transact(android.os.Binder.FIRST_CALL_TRANSACTION, _data, null, IBinder.FLAG_ONEWAY);
        } catch(RemoteException e) {
            // deliverResult declares no checked exception, so a RemoteException is rethrown
            // unchanged through sneakyThrow.
            throw sneakyThrow(e);
        } finally {
            _data.recycle();
        }
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable error) throws T {
        throw (T) error;
    }

}
