/*
 * Runs CommonService and VpnService under Robolectric without the remote side and checks what each
 * does by itself. The application's sent broadcasts are read back through its shadow in send
 * order, so the first one in a test is at index 0. CoreLoader.goResult acts as the gate: left
 * null, CommonService's low-memory handler runs a core garbage collection; set to a mismatch, it
 * does not. reset clears the CoreLoader fields after each test because they are static and would
 * carry into the next one.
 */
package com.zenvonor.client.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import com.zenvonor.client.core.Core;
import com.zenvonor.client.core.CoreLoader;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import verification.VerificationResult;
import verification.VerificationStatus;

/** What CommonService and VpnService do on their own: events, the core gate, the VPN binder. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundServiceTest {
    @After
    public void reset() {
        CoreLoader.appContext = null;
        CoreLoader.goResult = null;
    }

    /**
     * Collects the action of every broadcast the application has sent so far in this test, in send
     * order.
     */
    private static List<String> broadcasts() {
        List<String> actions = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            actions.add(intent.getAction());
        }
        return actions;
    }

    @Test
    public void commonServiceAnnouncesItselfAndCollectsGarbageOnlyBehindTheGate() {
        ServiceController<CommonService> controller = Robolectric.buildService(CommonService.class).create();
        assertEquals(List.of("com.zenvonor.client.action.SERVICE_CREATED"), broadcasts());
        // Core.getGcCount is a running total, so the test compares against its value here rather
        // than against zero.
        int collected = Core.getGcCount();
        controller.get().onLowMemory();
        assertEquals(collected + 1, Core.getGcCount());
        // A MISMATCH result closes the gate, so the second onLowMemory must leave the count at
        // collected + 1.
        CoreLoader.goResult = new VerificationResult(VerificationStatus.MISMATCH, "00", "11");
        controller.get().onLowMemory();
        assertEquals(collected + 1, Core.getGcCount());
        controller.destroy();
        // Index 1, because the SERVICE_CREATED broadcast from create is at index 0.
        assertEquals("com.zenvonor.client.action.SERVICE_DESTROYED", broadcasts().get(1));
    }

    @Test
    public void vpnServiceProtectsSocketsAndTakesAnUnknownCallAsTheServiceGoingAway() throws Exception {
        VpnService vpn = Robolectric.buildService(VpnService.class).create().get();
        // Binding with the platform's VPN interface action yields the binder the system would talk
        // to.
        IBinder binder = vpn.onBind(new Intent(android.net.VpnService.SERVICE_INTERFACE));
        // protect on an arbitrary descriptor number must return without throwing.
        vpn.getTun().protect(5);
        Parcel data = Parcel.obtain();
        // A code the binder does not handle makes transact return false, and the service then
        // broadcasts SERVICE_DESTROYED as if it had been destroyed.
        assertFalse(binder.transact(IBinder.LAST_CALL_TRANSACTION, data, null, 0));
        assertEquals("com.zenvonor.client.action.SERVICE_DESTROYED", broadcasts().get(1));
    }
}
