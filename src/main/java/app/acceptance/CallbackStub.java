package app.acceptance;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side of ICallbackProxy. Subclasses supply sendChunk; this class unpacks each
 * transaction.
 */
public abstract class CallbackStub extends Binder implements ICallback {

    /**
     * Construct the stub at attach it to the interface.
     */
    public CallbackStub() {
        this.attachInterface(this, "com.zenvonor.client.service.ICallbackInterface");
    }

    /**
     * Return the Binder object associated with this IInterface.
     */
    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Handle a transaction that was initiated by IBinder.transact().
     * <p>
     *
     * @param code The action to perform. This should
     * be a number between {@link android.os.Binder#FIRST_CALL_TRANSACTION} and
     * {@link android.os.Binder#LAST_CALL_TRANSACTION}.
     * @param data Marshalled data being received from the caller.
     * @param reply If the caller is expecting a result back, it 
     * should be marshalled into here.
     * @param flags Additional operation flags.  Either 0 for a
     * normal RPC, or {@link android.os.Binder#FLAG_ONEWAY} for a one-way RPC.
     * <p>
     * @return Return true on success; false if the action code was not recognized (allowing your
     * implementation to call {@code super}).
     * Example:
     * Dalvik signature: {@code public boolean onTransact(int code, Parcel data, Parcel reply, int flags)}
     * Kotlin signature: {@code open fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean }
     */
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // The descriptor is checked only for user call codes. System codes such as
        // INTERFACE_TRANSACTION carry no token.
        if(code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface("com.zenvonor.client.service.ICallbackInterface");
        }
        if(code == INTERFACE_TRANSACTION) {
            reply.writeString("com.zenvonor.client.service.ICallbackInterface");
            return true;
        }

        if(code == IBinder.FIRST_CALL_TRANSACTION) {

            AckCallback ack;

            // Read order must match ICallbackProxy's write order: bytes, int flag, then binder.
            // Any nonzero int counts as the last chunk.
            byte[] bytes = data.createByteArray();
            boolean last = data.readInt() != 0;

            IBinder binder = data.readStrongBinder();
            // A null binder from the sender reaches sendChunk as a null ack.
            if(binder == null) {
                ack = null;
            } else {
                // A binder from this process yields the local AckCallback itself. Anything else,
                // including an object that is not an AckCallback, is wrapped in an AckProxy.
                IInterface localInterface = binder.queryLocalInterface("com.zenvonor.client.service.IAckInterface");
                if(localInterface == null || !(localInterface instanceof AckCallback)) {
                    var ackProxy = new AckProxy();
                    ackProxy.binder = binder;

                    ack = ackProxy;
                } else {
                    ack = (AckCallback) localInterface;
                }
            }


            /*
             * Hand the chunk and its acknowledgment callback to the implementation.
             */
            this.sendChunk(bytes, last, ack);

            return true;
        }
        // Codes other than the single call code fall through to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }

}
