package app.acceptance;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.zenvonor.client.service.VpnService;

import common.ServiceAction;
import common.ServiceLog;

import events.ServiceEvents;

public final class VpnServiceBinder extends Binder {

    /**
     * Clients in the same process take the VpnService from this field; it is set once in the
     * constructor.
     */
    public final VpnService service;

    public VpnServiceBinder(VpnService service) {
        this.service = service;
    }

    /**
     * Handle a transaction that was initiated by IBinder.transact().
     * <p>
     *
     * @param code The action to perform. This should
     *             be a number between {@link #FIRST_CALL_TRANSACTION} and
     *             {@link #LAST_CALL_TRANSACTION}.
     * @param data Marshalled data being received from the caller.
     * @param reply If the caller is expecting a result back, it  should be marshalled
     *              into here.
     * @param flags Additional operation flags. Either 0 for a
     *              normal RPC, or {@link #FLAG_ONEWAY} for a one-way RPC.
     * <p>
     * @return Return true on success; false if the action code was not recognized (allowing your
     *         implementation to call {@code super}).
     *         Example:
     *         Dalvik signature: {@code public boolean onTransact(int code, Parcel data, Parcel reply, int flags)}
     *         Kotlin signature: {@code open fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean }
     */
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        try {
            var transact = super.onTransact(code, data, reply, flags);
            // Any code the base Binder does not handle is treated as the service going away. Both
            // log lines are written and SERVICE_DESTROYED is sent before false is returned.
            if(!transact) {
                ServiceLog.log("VpnService disconnected");
                ServiceLog.log("Service destroy");
                /*
                 * VPN Service disconnected.
                 */
                ServiceEvents.send(ServiceAction.SERVICE_DESTROYED);
            }
            return transact;
        } catch(RemoteException e) {
            // A RemoteException from the base handler is only logged and reported as unhandled;
            // SERVICE_DESTROYED is not sent on this path.
            ServiceLog.log("VpnService onTransact " + e);
            return false;
        }
    }

}
