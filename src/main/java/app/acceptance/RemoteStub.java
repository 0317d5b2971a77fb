package app.acceptance;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.zenvonor.client.service.models.NotificationParams;
import com.zenvonor.client.service.models.VpnOptions;

/**
 * Unpacks each IRemote transaction and hands it to this binder's own IRemote methods, which
 * RemoteServiceImpl implements.
 */
public abstract class RemoteStub extends Binder implements IRemote {

    public final static int NO_FLAGS = 0;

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
        // The token is checked only for user call codes; INTERFACE_TRANSACTION is answered without
        // one.
        if(code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
            data.enforceInterface("com.zenvonor.client.service.IRemoteInterface");
        }
        if(code == INTERFACE_TRANSACTION) {
            reply.writeString("com.zenvonor.client.service.IRemoteInterface");
            return true;
        }

        NotificationParams notificationParams;
        IBinder binder;
        switch(code) {
            case FIRST_CALL_TRANSACTION: {

                // Read order matches RemoteProxy.registerCallback: string, then callback binder.
                final String channelName = data.readString();

                final IBinder callbackBinder = data.readStrongBinder();
                ICallback callback;
                if (callbackBinder == null) {
                    callback = null;
                } else {
                    // A local ICallback is used as is; a remote binder, or a local object that is
                    // not an ICallback, is wrapped in an ICallbackProxy.
                    IInterface localInterface = callbackBinder.queryLocalInterface("com.zenvonor.client.service.ICallbackInterface");
                    if (localInterface == null || !(localInterface instanceof ICallback)) {
                        var callbackProxy = new ICallbackProxy();
                        callbackProxy.binder = callbackBinder;

                        callback = callbackProxy;
                    } else {
                        callback = (ICallback) localInterface;
                    }
                }


                this.registerCallback(channelName, callback);

                reply.writeNoException();

                return true;
            }
            case FIRST_CALL_TRANSACTION + 1: {
                // A zero flag means the caller sent no NotificationParams, and null is passed on.
                if(data.readInt() != 0) {
                    notificationParams = NotificationParams.CREATOR.createFromParcel(data);
                } else {
                    notificationParams = null;
                }

                this.showNotification(notificationParams);

                reply.writeNoException();
                return true;
            }
            case FIRST_CALL_TRANSACTION + 2: {

                VpnOptions connectOptions;
                if(data.readInt() != 0) {
                    connectOptions = VpnOptions.CREATOR.createFromParcel(data);
                } else {
                    connectOptions = null;
                }

                // The timestamp sits between the optional VpnOptions and the binder, as
                // RemoteProxy.startVpn writes it.
                long timestamp = data.readLong();
                IStartResult startResult;


                binder = data.readStrongBinder();
                if(binder == null) {
                    startResult = null;
                } else {
                    // A local IStartResult is used directly; otherwise a StartResultProxy forwards
                    // the result back across processes.
                    IInterface localInterface = binder.queryLocalInterface("com.zenvonor.client.service.IStartResultInterface");
                    if(localInterface == null || !(localInterface instanceof IStartResult)) {
                        var startResultProxy = new StartResultProxy();
                        startResultProxy.binder = binder;

                        startResult = startResultProxy;
                    } else {
                        startResult = (IStartResult) localInterface;
                    }
                }

                this.startVpn(connectOptions, timestamp, startResult);

                reply.writeNoException();

                return true;
            }
            case FIRST_CALL_TRANSACTION + 3: {

                IResult resultCallback;
                binder = data.readStrongBinder();
                if(binder == null) {
                    resultCallback = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface("com.zenvonor.client.service.IResultInterface");
                    if(localInterface == null || !(localInterface instanceof IResult)) {
                        ResultProxy resultProxy = new ResultProxy();
                        resultProxy.binder = binder;
                        resultCallback = resultProxy;
                    } else {
                        resultCallback = (IResult) localInterface;
                    }
                }

                this.registerResultCallback(resultCallback);

                reply.writeNoException();
                return true;
            }
            case FIRST_CALL_TRANSACTION + 4: {
                IEvent eventCallback;

                binder = data.readStrongBinder();
                if(binder == null) {
                    eventCallback = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface("com.zenvonor.client.service.IEventInterface");
                    if(localInterface == null || !(localInterface instanceof IEvent)) {
                        EventProxy eventProxy = new EventProxy();
                        eventProxy.binder = binder;
                        eventCallback = eventProxy;
                    } else {
                        eventCallback = (IEvent) localInterface;
                    }
                }

                this.registerEventCallback(eventCallback);

                reply.writeNoException();
                return true;
            }
            case FIRST_CALL_TRANSACTION + 5: {

                boolean enabled = data.readInt() != 0;
                this.setKillSwitch(enabled);

                reply.writeNoException();
                return true;
            }
            case FIRST_CALL_TRANSACTION + 6: {
                // This case never calls the IRemote method; it reads the static value straight from
                // VpnConstants.
                long lastEventTime = VpnConstants.lastEventTime;

                reply.writeNoException();
                // writeNoException must come before the result, because RemoteProxy calls
                // readException before reading the value.
                reply.writeLong(lastEventTime);
                return true;
            }
            case FIRST_CALL_TRANSACTION + 7: {

                int callId = data.readInt();
                int priority = this.queryValue(callId);

                reply.writeNoException();
                reply.writeInt(priority);
                return true;
            }
            case FIRST_CALL_TRANSACTION + 8: {

                int state = this.getState();

                reply.writeNoException();
                reply.writeInt(state);
                return true;
            }
            // Codes outside 0 through 8, including INTERFACE_TRANSACTION's neighbours, go to
            // Binder's default handling.
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }

}
