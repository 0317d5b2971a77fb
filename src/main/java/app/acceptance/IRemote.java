package app.acceptance;

import android.os.IInterface;
import android.os.RemoteException;

import com.zenvonor.client.service.models.NotificationParams;
import com.zenvonor.client.service.models.VpnOptions;

/**
 * Interface of the remote service.
 */
public interface IRemote extends IInterface {

    /**
     * @param enabled New kill switch state.
     */
    void setKillSwitch(boolean enabled);

    /**
     * @return Time of the last event.
     */
    long getTimestamp();

    /**
     * @return Service state
     */
    int getState();

    /**
     * @param callId Value passed to the service.
     *
     * @return Value returned by the service.
     */
    int queryValue(int callId);

    /**
     * @param notificationParams Optional.
     */
    void showNotification(NotificationParams notificationParams);

    /**
     * Registers a callback that receives chunked data.
     */
    void registerCallback(String eventType, ICallback callback);

    /**
     * Invokes the start task; the outcome is reported through {@code ack}.
     *
     * @param connectOptions Optional.
     */
    void startVpn(VpnOptions connectOptions, long timestamp, IStartResult ack);

    /**
     * Registers a callback that receives event data.
     */
    void registerEventCallback(IEvent eventCallback);

    /**
     * Registers a callback that receives results.
     */
    void registerResultCallback(IResult resultCallback) throws RemoteException;

}
