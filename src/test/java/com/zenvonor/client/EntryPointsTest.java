/*
 * Drives the app's entry points as a user or the system would: TempActivity intents, the
 * quick-settings tile, the main screen and service broadcasts, then waits on ServiceController's
 * state. setUp plays the Dart side so that an engine's entrypoint, or a "start" or "stop" sent to
 * Dart, is answered by calling the app's own method of that name on the service channel. This
 * closes the loop from the controller back to the services. setUp also makes binding RemoteService
 * or CommonService yield a freshly created instance's binder. tearDown has the controller destroy
 * its engine on the app's main scope, waits for that, then disconnects the remote client.
 */
package com.zenvonor.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.service.quicksettings.Tile;

import androidx.lifecycle.q_2;

import app.client.RemoteClient;
import app.service.ServiceController;
import app.service.ServiceState;

import com.zenvonor.client.service.CommonService;
import com.zenvonor.client.service.RemoteService;

import io.flutter.embedding.engine.FlutterEngine;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVpnService;

import common.VpnError;
import shared.VpnAction;
import subscribers.ServicePreparer;
import util.AppIntents;
import io.flutter.plugin.common.MethodChannel;

/** J2 to J6: the entry points, through the controller, the services and a played Dart side. */
@RunWith(RobolectricTestRunner.class)
public class EntryPointsTest {
    /** The Dart side calls the app's "start" or "stop" on the service channel of engine. */
    static void dartCalls(FlutterEngine engine, String method) {
        // Delivers the call as if it came from Dart; the reply is ignored, so callers see the
        // outcome only through the controller's state.
        engine.getDartExecutor().handleMessageFromDart(bridge.ServiceChannelPlugin.CHANNEL, method, null, new MethodChannel.Result() {
            public void success(Object result) {
            }

            public void error(String errorCode, String errorMessage, Object errorDetails) {
            }

            public void notImplemented() {
            }
        });
    }

    /**
     * Starts block as a coroutine on the app's main scope; the block gets the scope and a
     * continuation, so a suspend call can be passed as a Java lambda.
     */
    private static Job launch(Function2 block) {
        return BuildersKt.launch(app.core.AppHolder.Companion, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /** Turns the main looper, which the app's main-scope work runs on, until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds, each advancing the looper's clock by 10 ms and sleeping 10 ms of real
        // time for work on other threads, about ten seconds of sleep; the assertion then fails the
        // test if the condition never held.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Holds once the controller's current state value is the very object state, compared by
     * identity.
     */
    static void await(ServiceState state) throws InterruptedException {
        await(() -> ServiceController.INSTANCE.getState().getValue() == state);
    }

    /**
     * The activity handles the action during create and finishes itself; the assertion checks it
     * did not stay open.
     */
    private static void open(VpnAction action) {
        assertTrue(Robolectric.buildActivity(TempActivity.class, AppIntents.activityIntent(action)).create().get().isFinishing());
    }

    /**
     * The request id goes as a long extra so the consent outcome can be matched to the waiter that
     * expect registered under the same id.
     */
    private static Intent prepare(long requestId) {
        return AppIntents.activityIntent(VpnAction.PREPARE_VPN).putExtra("com.zenvonor.client.prepare_vpn_request_id", requestId);
    }

    @Before
    public void setUp() {
        // Any engine's entrypoint at once asks the app to start, so building an engine is enough
        // to bring the service up.
        FlutterEngine.dartSide = new FlutterEngine.DartSide() {
            @Override
            public void onEntrypoint(FlutterEngine engine, String bundlePath, String entrypoint) {
                dartCalls(engine, "start");
            }

            @Override
            public void onMethodCall(FlutterEngine engine, String channel, String method, Object arguments, MethodChannel.Result result) {
                // The app's start or stop sent to Dart is echoed back on the service channel; that
                // echo is what makes the app's request take effect.
                if ("start".equals(method) || "stop".equals(method)) {
                    dartCalls(engine, method);
                }
                // Every method gets success; getVpnOptions gets options JSON with enable false and
                // port 7890, all others null.
                result.success("getVpnOptions".equals(method) ? "{\"enable\":false,\"port\":7890}" : null);
            }
        };
        Application app = RuntimeEnvironment.getApplication();
        // Each service's Intent is mapped to the binder of a created instance before any code
        // binds, since nothing else would answer the bind.
        for (Class<? extends android.app.Service> type : List.of(RemoteService.class, CommonService.class)) {
            Intent intent = new Intent(app, type);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type),
                    Robolectric.buildService(type, intent).create().get().onBind(intent));
        }
    }

    @After
    public void tearDown() throws Exception {
        // Destruction is a suspend call, so it runs on the app's main scope and the looper turns
        // until the job completes; otherwise the next test could find the engine still there.
        Job job = launch((scope, continuation) -> ServiceController.INSTANCE.requestDestroyEngine((Continuation) continuation));
        await(job::isCompleted);
        RemoteClient.INSTANCE.disconnect();
        FlutterEngine.dartSide = null;
    }

    @Test
    public void actionsDriveTheController() throws Exception {
        // START without an engine builds the fallback engine, whose Dart side then starts.
        open(VpnAction.START);
        await(ServiceState.START);
        // TOGGLE flips the current state: from START it stops, from STOP it starts again.
        open(VpnAction.TOGGLE);
        await(ServiceState.STOP);
        open(VpnAction.TOGGLE);
        await(ServiceState.START);
        open(VpnAction.STOP);
        await(ServiceState.STOP);
        // An intent with an unknown action still closes the activity, and no state change follows.
        assertTrue(Robolectric.buildActivity(TempActivity.class, new Intent("other")).create().get().isFinishing());
    }

    @Test
    @Config(shadows = QsHost.class)
    public void tileClickTogglesAndTheTileShowsTheState() throws Exception {
        open(VpnAction.START);
        await(ServiceState.START);
        TileService tile = Robolectric.setupService(TileService.class);
        // The host hands the tile over before it starts listening.
        Tile qsTile = tile.getQsTile();
        // Listening makes the tile follow the controller's state, so it turns ACTIVE once it sees
        // the service already running.
        tile.onStartListening();
        await(() -> qsTile.getState() == Tile.STATE_ACTIVE);
        // A click does not change state itself: it starts TempActivity with TOGGLE, sent here
        // through the QsHost shadow's PendingIntent.
        tile.onClick();
        Intent toggle = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppIntents.activityAction(VpnAction.TOGGLE), toggle.getAction());
        // The recorded intent is run by hand, since the started activity is only recorded, not
        // created.
        Robolectric.buildActivity(TempActivity.class, toggle).create();
        await(ServiceState.STOP);
        await(() -> qsTile.getState() == Tile.STATE_INACTIVE);
        tile.onStopListening();
    }

    @Test
    public void mainScreenRejoinsARunningServiceAndLetsGoWhenDestroyed() throws Exception {
        open(VpnAction.START);
        await(ServiceState.START);
        // As when the app's process comes back while the service still runs.
        ServiceController.INSTANCE.getState().setValue(ServiceState.STOP);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        await(ServiceState.START);
        // Keeps the coroutine scope reached through the activity's lifecycle field so its
        // cancellation can be checked after destroy.
        q_2 scope = (q_2) main.get().lifecycle.a.get();
        open(VpnAction.STOP);
        await(ServiceState.STOP);
        // A non-null placeholder, so the null check after destroy shows the main screen's
        // destruction cleared the callback.
        ServiceController.callback = new Object();
        main.destroy();
        assertFalse(JobKt.isActive(scope.getCoroutineContext()));
        assertNull(ServiceController.callback);
        // After a stop, the fallback engine goes with the main screen.
        await(() -> ServiceController.fallbackEngine == null);
    }

    @Test
    public void serviceDestroyedReleasesTheEngineAfterAStop() throws Exception {
        open(VpnAction.START);
        await(ServiceState.START);
        open(VpnAction.STOP);
        await(ServiceState.STOP);
        // After a stop the fallback engine is kept while no SERVICE_DESTROYED has been seen.
        assertTrue(ServiceController.fallbackEngine != null);
        events.ServiceEvents.send(common.ServiceAction.SERVICE_DESTROYED);
        await(() -> ServiceController.fallbackEngine == null);
    }

    @Test
    public void vpnConsentIsReportedOnceUnderItsRequestId() {
        // A null prepare result means consent is already held, so no dialog is launched and
        // request 1 completes with a null error.
        ShadowVpnService.setPrepareResult(null);
        Deferred granted = ServicePreparer.bus.expect(1L);
        Robolectric.buildActivity(TempActivity.class, prepare(1L)).create().destroy();
        assertTrue(granted.isCompleted());
        assertNull(granted.getCompleted());

        Intent consent = new Intent("consent");
        // A non-null prepare result is the consent Intent the activity must launch and wait on.
        ShadowVpnService.setPrepareResult(consent);
        Deferred denied = ServicePreparer.bus.expect(2L);
        ActivityController<TempActivity> asking = Robolectric.buildActivity(TempActivity.class, prepare(2L)).create();
        // Cancelling the dialog reports VPN_PERMISSION_DENIED under id 2.
        shadowOf(asking.get()).receiveResult(consent, Activity.RESULT_CANCELED, null);
        asking.destroy();
        assertEquals(VpnError.VPN_PERMISSION_DENIED, denied.getCompleted());

        Deferred left = ServicePreparer.bus.expect(3L);
        // The prepare result is still the consent Intent from above, so the dialog is launched;
        // destroying the activity with no answer reports PERMISSION_REQUEST_FAILED.
        Robolectric.buildActivity(TempActivity.class, prepare(3L)).create().destroy();
        assertEquals(VpnError.PERMISSION_REQUEST_FAILED, left.getCompleted());

        // Without a request id nothing is reported, not even under the missing-extra marker.
        Deferred none = ServicePreparer.bus.expect(Long.MIN_VALUE);
        // PREPARE_VPN with no id extra at all.
        Robolectric.buildActivity(TempActivity.class, AppIntents.activityIntent(VpnAction.PREPARE_VPN)).create().destroy();
        assertFalse(none.isCompleted());
    }
}
