package app.acceptance;

import android.content.Intent;

import ch.a1_2;

import com.zenvonor.client.service.models.NotificationParams;
import com.zenvonor.client.service.models.VpnOptions;

/**
 * Holds process-wide state in static fields, so values outlive any single service or binder
 * instance.
 */
public abstract class VpnConstants {

    public final static a1_2 defaultNotificationParams = ch.l_2.b(new NotificationParams(null, null, false, 7, null));

    public final static ih.c_2 scope;

    public static Intent pendingIntent;

    public static VpnOptions vpnOptions;

    public static common.ConnectionState connectionState;

    /**
     * RemoteStub answers the getTimestamp transaction, code FIRST_CALL_TRANSACTION + 6, directly
     * from this field.
     */
    public static long lastEventTime;

    static {
        scope = ih.d_2.a();
    }

}
