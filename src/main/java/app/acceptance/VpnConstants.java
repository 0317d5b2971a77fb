/*
 * Process-wide mutable static state on an abstract class: a notification-parameter state flow, a
 * shared Mutex, and the pending Intent, VPN options, connection state and last event time.
 */
package app.acceptance;

import android.content.Intent;

import com.zenvonor.client.service.models.NotificationParams;
import com.zenvonor.client.service.models.VpnOptions;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public abstract class VpnConstants {

    public final static MutableStateFlow<NotificationParams> defaultNotificationParams = StateFlowKt.MutableStateFlow(new NotificationParams(null, null, false, 7, null));

    public final static Mutex mutex;

    public static Intent pendingIntent;

    public static VpnOptions vpnOptions;

    public static common.ConnectionState connectionState;

    /**
     * RemoteStub returns this value for transaction FIRST_CALL_TRANSACTION + 6.
     */
    public static long lastEventTime;

    static {
        // Mutex(false) creates the lock unlocked.
        mutex = MutexKt.Mutex(false);
    }

}
