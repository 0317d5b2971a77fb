/*
 * Client-side IRemote proxy that turns each method into a blocking transaction on the wrapped
 * binder. Every method writes the interface token and its arguments, transacts with a code that
 * matches a case in RemoteStub, reads the exception status and then any result, and recycles both
 * Parcels. A RemoteException is rethrown unchecked through sneakyThrow, except in
 * registerResultCallback, which declares it.
 */
package app.acceptance;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.zenvonor.client.service.models.NotificationParams;
import com.zenvonor.client.service.models.VpnOptions;

/**
 * Proxy for a remote IRemote binder.
 */
public final class RemoteProxy implements IRemote {

    /**
     * Left null by construction, so it must be assigned before any method runs, or transact throws
     * a NullPointerException.
     */
    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final void setKillSwitch(boolean enabled) {
        Parcel _data = Parcel.obtain();
        // A reply Parcel is needed because these calls are synchronous: flags 0 makes transact
        // block until RemoteStub has written its status and any result.
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.zenvonor.client.service.IRemoteInterface");
            _data.writeInt(enabled ? 1 : 0);
            // Code FIRST_CALL_TRANSACTION + 5 matches RemoteStub's kill-switch case, which reads
            // the int back and tests it against zero.
            binder.transact(android.os.Binder.FIRST_CALL_TRANSACTION + 5, _data, _reply, 0);
            // readException must run before any result is read: it consumes the status RemoteStub
            // writes first with writeNoException, and rethrows if an error was reported instead.
            _reply.readException();
        } catch(RemoteException e) {
            // IRemote methods declare no checked exceptions, so the RemoteException is passed
            // through sneakyThrow, which throws it without wrapping.
            throw sneakyThrow(e);
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public final long getTimestamp() {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.zenvonor.client.service.IRemoteInterface");
            // On the receiving side, case + 6 in RemoteStub answers from
            // VpnConstants.lastEventTime without calling getTimestamp.
            binder.transact(android.os.Binder.FIRST_CALL_TRANSACTION + 6, _data, _reply, 0);
            _reply.readException();
            return _reply.readLong();
        } catch(RemoteException e) {
            throw sneakyThrow(e);
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public final int getState() {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.zenvonor.client.service.IRemoteInterface");
            // Codes are not in declaration order: getState is + 8 and queryValue is + 7; each must
            // stay equal to its case in RemoteStub.
            binder.transact(android.os.Binder.FIRST_CALL_TRANSACTION + 8, _data, _reply, 0);
            _reply.readException();
            return _reply.readInt();
        } catch(RemoteException e) {
            throw sneakyThrow(e);
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public final int queryValue(int callId) {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.zenvonor.client.service.IRemoteInterface");
            _data.writeInt(callId);
            binder.transact(android.os.Binder.FIRST_CALL_TRANSACTION + 7, _data, _reply, 0);
            _reply.readException();
            return _reply.readInt();
        } catch(RemoteException e) {
            throw sneakyThrow(e);
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    /**
     * @param notificationParams Optional.
     */
    @Override
    public final void showNotification(NotificationParams notificationParams) {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.zenvonor.client.service.IRemoteInterface");
            // A leading 1 or 0 marks whether a NotificationParams follows; RemoteStub only calls
            // CREATOR.createFromParcel when the int is non-zero, so null arrives as null.
            if(notificationParams != null) {
                _data.writeInt(1);
                notificationParams.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            binder.transact(android.os.Binder.FIRST_CALL_TRANSACTION + 1, _data, _reply, 0);
            _reply.readException();
        } catch(RemoteException e) {
            throw sneakyThrow(e);
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public final void registerCallback(String eventType, ICallback callback) {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.zenvonor.client.service.IRemoteInterface");
            _data.writeString(eventType);
            // writeStrongInterface passes the callback's binder, which RemoteStub turns back into
            // a local ICallback or an ICallbackProxy.
            _data.writeStrongInterface(callback);
            binder.transact(android.os.Binder.FIRST_CALL_TRANSACTION, _data, _reply, 0);
            _reply.readException();
        } catch(RemoteException e) {
            throw sneakyThrow(e);
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    /**
     * @param connectOptions Optional.
     */
    @Override
    public final void startVpn(VpnOptions connectOptions, long timestamp, IStartResult ack) {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.zenvonor.client.service.IRemoteInterface");
            if(connectOptions != null) {
                _data.writeInt(1);
                connectOptions.writeToParcel(_data, 0);
            } else {
                _data.writeInt(0);
            }
            // Options marker, options, timestamp, then ack binder is exactly the order
            // RemoteStub's case + 2 reads them.
            _data.writeLong(timestamp);
            _data.writeStrongInterface(ack);
            binder.transact(android.os.Binder.FIRST_CALL_TRANSACTION + 2, _data, _reply, 0);
            _reply.readException();
        } catch(RemoteException e) {
            throw sneakyThrow(e);
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public final void registerEventCallback(IEvent eventCallback) {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.zenvonor.client.service.IRemoteInterface");
            _data.writeStrongInterface(eventCallback);
            binder.transact(android.os.Binder.FIRST_CALL_TRANSACTION + 4, _data, _reply, 0);
            _reply.readException();
        } catch(RemoteException e) {
            throw sneakyThrow(e);
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public final void registerResultCallback(IResult resultCallback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.zenvonor.client.service.IRemoteInterface");
            _data.writeStrongInterface(resultCallback);
            binder.transact(android.os.Binder.FIRST_CALL_TRANSACTION + 3, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    /**
     * Rethrows a checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable error) throws T {
        // The cast to T is erased at runtime, so the original exception itself is thrown; the
        // method never returns, and its return type only lets callers write throw sneakyThrow(e).
        throw (T) error;
    }

}
