package app.acceptance;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy for a remote ICallback binder.
 */
public final class ICallbackProxy implements ICallback {

    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    /**
     * @Description Sends serialized data to the remote callback.
     *
     * @param data Serialized data payload
     * @param isLastChunk Indicates whether this is the final chunk of data
     * @param ack Callback to acknowledge receipt of the data
     * @throws RemoteException in case of communication failure
     */
    @Override
    public final void sendChunk(byte[] data, boolean isLastChunk, AckCallback ack) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
            // Must equal the descriptor that CallbackStub enforces, or the receiver rejects the
            // parcel.
            _data.writeInterfaceToken("com.zenvonor.client.service.ICallbackInterface");
            // Write order is bytes, int flag, then the ack binder; CallbackStub reads in exactly
            // this order.
            _data.writeByteArray(data);
            _data.writeInt(isLastChunk ? 1 : 0);
            _data.writeStrongInterface(ack);
            // One-way with no reply parcel: the call returns without waiting, and the receiver
            // signals handling only through ack.
            binder.transact(android.os.Binder.FIRST_CALL_TRANSACTION, _data, null, IBinder.FLAG_ONEWAY);
        } finally {
            _data.recycle();
        }
    }

}
