/*
 * Client-side IEvent proxy: each sendEvent packs its arguments into one Parcel and sends it
 * one-way to the wrapped binder, which must be assigned before any call.
 */
package app.acceptance;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy for a remote IEvent binder.
 */
public final class EventProxy implements IEvent {

    public IBinder binder;

    @Override
    public final IBinder asBinder() {

        return this.binder;
    }

    /**
     * Sends event data to the remote callback.
     */
    @Override
    public final void sendEvent(String eventType, byte[] data, boolean isLastChunk, AckCallback ack) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.zenvonor.client.service.IEventInterface");
            _data.writeString(eventType);
            _data.writeByteArray(data);
            _data.writeInt(isLastChunk ? 1 : 0);
            _data.writeStrongInterface(ack);
            // With FLAG_ONEWAY and no reply Parcel, transact does not wait for the receiver;
            // receipt is signalled later through the ack binder instead.
            binder.transact(android.os.Binder.FIRST_CALL_TRANSACTION, _data, null, IBinder.FLAG_ONEWAY);
        } finally {
            _data.recycle();
        }
    }

}
