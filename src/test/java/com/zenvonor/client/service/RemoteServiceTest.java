/*
 * Drives the remote interface through a RemoteProxy whose binder is RemoteService's own, as a
 * client would. bindable registers a created service as the target for binds to its Intent, so
 * RemoteService can reach VpnService or CommonService. proxy builds a fresh RemoteService per call
 * and keeps its binder in a field for direct checks. Results come back on Started and Stopped
 * callback binders, and await polls them while running the main looper, since the services post
 * work there. VpnConstants and CoreLoader hold static state shared by the services, so reset
 * disconnects any running connection and clears them after each test.
 */
package com.zenvonor.client.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ProxyInfo;
import android.net.RouteInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import app.acceptance.ChunkBufferCallback;
import app.acceptance.IEvent;
import app.acceptance.IResult;
import app.acceptance.IStartResult;
import app.acceptance.RemoteProxy;
import app.acceptance.RemoteServiceBinder;
import app.acceptance.VpnConstants;

import com.android.internal.net.VpnConfig;
import com.zenvonor.client.TunnelHost;
import com.zenvonor.client.core.Core;
import com.zenvonor.client.core.CoreLoader;
import com.zenvonor.client.service.models.NotificationParams;
import com.zenvonor.client.service.models.VpnOptions;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import common.ServiceStartException;
import common.VpnError;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import bh.k;

import lifecycle.StartupSteps;

import util.FrameChunksKt;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import verification.VerificationResult;
import verification.VerificationStatus;

/** IRemote through RemoteProxy on RemoteService's binder, and the background services it starts. */
@RunWith(RobolectricTestRunner.class)
public class RemoteServiceTest {
    /**
     * Set by proxy; tests read service-side state from it without going through the proxy.
     */
    private RemoteServiceBinder binder;

    @After
    public void reset() throws InterruptedException {
        // A background service left running would go on showing its notification.
        common.ConnectionState connection = VpnConstants.connectionState;
        if (connection != null) {
            // Disconnecting suspends, so runBlocking waits for it to finish before the statics are
            // cleared.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> connection.disconnect(continuation));
        }
        VpnConstants.connectionState = null;
        VpnConstants.pendingIntent = null;
        VpnConstants.vpnOptions = null;
        VpnConstants.lastEventTime = 0;
        CoreLoader.appContext = null;
        CoreLoader.goResult = null;
        CoreLoader.rustResult = null;
    }

    /** Plays the system: binding this service's Intent yields the created service's binder. */
    static <T extends Service> T bindable(Class<T> type) {
        // The service is created before it is registered, so its onCreate has run before any
        // client binds.
        T service = Robolectric.buildService(type).create().get();
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, type);
        // After this, a bindService call for an Intent matching this one connects to this
        // service's own binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName(app, type), service.onBind(intent));
        return service;
    }

    private RemoteProxy proxy() {
        RemoteService remote = Robolectric.buildService(RemoteService.class).create().get();
        // The cast ties the test to RemoteServiceBinder, whose getters the tests read directly.
        binder = (RemoteServiceBinder) remote.onBind(new Intent());
        RemoteProxy proxy = new RemoteProxy();
        proxy.binder = binder;
        return proxy;
    }

    /**
     * Polls done up to 1000 times, idling the main looper and sleeping 10 ms between checks, so it
     * waits about 10 seconds at most; the final assertion fails the test if done never became
     * true.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The client's IStartResult, local to this process as the Flutter side's would be. */
    private static final class Started extends Binder implements IStartResult {
        final AtomicReference<Object[]> result = new AtomicReference<>();

        Started() {
            // Attaching the descriptor lets queryLocalInterface on this binder return the object
            // itself, so calls on it stay in process.
            attachInterface(this, "com.zenvonor.client.service.IStartResultInterface");
        }

        @Override
        public void reportStarted(String code, long timestamp) {
            // A null code means the start succeeded; timestamp is the start time the service
            // reports.
            result.set(new Object[]{code, timestamp});
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        Object[] await() throws InterruptedException {
            RemoteServiceTest.await(() -> result.get() != null);
            return result.get();
        }
    }

    private static final class Stopped extends Binder implements IResult {
        /**
         * Holds the timestamp delivered when the service stops; null until then.
         */
        final AtomicReference<Long> time = new AtomicReference<>();

        Stopped() {
            attachInterface(this, "com.zenvonor.client.service.IResultInterface");
        }

        @Override
        public void deliverResult(long timestamp) {
            time.set(timestamp);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    @Test
    @Config(shadows = TunnelHost.class)
    public void startVpnWithVpnEnabledStartsVpnServiceAndTheResultCallbackStopsIt() throws Exception {
        VpnService vpn = bindable(VpnService.class);
        RemoteProxy proxy = proxy();
        Started started = new Started();
        // The first option is the enable flag that selects VpnService; 7890 reappears below as the
        // HTTP proxy port and "gvisor" as the core's tunnel stack. 1234L is the start timestamp,
        // echoed back on success.
        proxy.startVpn(new VpnOptions(true, 7890, true, "gvisor"), 1234L, started);
        Object[] result = started.await();
        assertNull(result[0]);
        assertEquals(1234L, result[1]);
        // The core is handed the very tunnel object VpnService holds.
        assertSame(vpn.getTun(), Core.getTun());
        assertEquals(1234L, proxy.getTimestamp());
        // getState is 0 while a connection runs and 2 once stopped, as checked further down.
        assertEquals(0, proxy.getState());

        // The tunnel: one private address, a default route, the local HTTP proxy; its fd and the stack go to the core.
        assertEquals("[172.19.0.1/30]", ReflectionHelpers.getField(TunnelHost.builder, "mAddresses").toString());
        assertEquals("0.0.0.0/0", ((List<RouteInfo>) ReflectionHelpers.getField(TunnelHost.builder, "mRoutes")).get(0).getDestination().toString());
        // The HTTP proxy is read from the VpnConfig the builder filled in.
        ProxyInfo httpProxy = ((VpnConfig) ReflectionHelpers.getField(TunnelHost.builder, "mConfig")).proxyInfo;
        assertEquals("127.0.0.1:7890", httpProxy.getHost() + ":" + httpProxy.getPort());
        // The descriptor number handed to the core must be the one of the tunnel the host opened.
        assertEquals(TunnelHost.tunnel.getFd(), Core.getTunFd());
        assertEquals("gvisor", Core.getTunStack());

        // While it runs, the service shows the notification params, and their changes.
        await(() -> notification() != null);
        proxy.showNotification(new NotificationParams("Connected", "7890", false));
        await(() -> "Connected".equals(notification().extras.getString(Notification.EXTRA_TITLE)));
        assertEquals("7890", notification().extras.getString(Notification.EXTRA_TEXT));
        // The notification is ongoing, so the user cannot swipe it away while the tunnel runs.
        assertTrue((notification().flags & Notification.FLAG_ONGOING_EVENT) != 0);

        Stopped stopped = new Stopped();
        long before = System.currentTimeMillis();
        // Registering the result callback stops the running service; the delivered time is taken
        // then, so it is at least before.
        proxy.registerResultCallback(stopped);
        await(() -> stopped.time.get() != null);
        assertTrue(stopped.time.get() >= before);
        // Stopping clears the core's tunnel, sets its descriptor to -1, closes the tunnel's file
        // descriptor and removes the notification.
        assertNull(Core.getTun());
        assertEquals(-1, Core.getTunFd());
        assertFalse(TunnelHost.tunnel.getFileDescriptor().valid());
        assertNull(notification());
        assertTrue(shadowOf(vpn).isStoppedBySelf());
        // The timestamp returns to 0 and the state to 2, as before any start.
        assertEquals(0L, proxy.getTimestamp());
        assertEquals(2, proxy.getState());

        // Without the user's consent there is no tunnel, and the start fails.
        TunnelHost.consented = false;
        Started refused = new Started();
        proxy.startVpn(new VpnOptions(true, 7890, false, "gvisor"), 0L, refused);
        assertEquals("VPN_PERMISSION_DENIED", refused.await()[0]);
        // The refused start leaves the state at 2, stopped.
        assertEquals(2, proxy.getState());
        // Once allowed, the same start runs the startup again.
        TunnelHost.consented = true;
        Started allowed = new Started();
        proxy.startVpn(new VpnOptions(true, 7890, false, "gvisor"), 0L, allowed);
        assertNull(allowed.await()[0]);
        // The new start opens a fresh tunnel, and the core receives its descriptor.
        assertEquals(TunnelHost.tunnel.getFd(), Core.getTunFd());
    }

    /**
     * Returns the first notification the shadowed manager holds, or null when none is shown.
     */
    private static Notification notification() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        return shown.isEmpty() ? null : shown.get(0);
    }

    @Test
    @Config(shadows = TunnelHost.class)
    public void switchingServicesBothWaysAndAQuickRestartKeepTheNewConnection() throws Exception {
        VpnService vpn = bindable(VpnService.class);
        bindable(CommonService.class);
        RemoteProxy proxy = proxy();
        // Starts VPN, then common, then VPN again without stopping in between; each start must
        // succeed and leave the state at 0, so the new service's connection survives the old one's
        // teardown.
        for (boolean enable : new boolean[] {true, false, true}) {
            Started started = new Started();
            proxy.startVpn(new VpnOptions(enable, 7890, false, "system"), 0L, started);
            assertNull(started.await()[0]);
            // Runs the work the switch posted, such as stopping the old service, before the state
            // is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, proxy.getState());
        }
        Stopped stopped = new Stopped();
        proxy.registerResultCallback(stopped);
        // Waits only on the stop callback, without idling the looper, so the restart below comes
        // right after the stop.
        while (stopped.time.get() == null) {
            Thread.sleep(5);
        }
        Started restarted = new Started();
        proxy.startVpn(new VpnOptions(true, 7890, false, "system"), 0L, restarted);
        assertNull(restarted.await()[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, proxy.getState());
        // After the quick restart the core holds VpnService's tunnel again.
        assertSame(vpn.getTun(), Core.getTun());
    }

    @Test
    public void startVpnWithoutOptionsStartsCommonServiceAtTheCurrentTime() throws Exception {
        CommonService common = bindable(CommonService.class);
        Started started = new Started();
        long before = System.currentTimeMillis();
        RemoteProxy proxy = proxy();
        // Null options select CommonService; with timestamp 0L the service reports the current
        // time, hence the check against before.
        proxy.startVpn(null, 0L, started);
        Object[] result = started.await();
        assertNull(result[0]);
        assertTrue((Long) result[1] >= before);
        // A successful start leaves the service running.
        assertFalse(shadowOf(common).isStoppedBySelf());

        // A second start for the same service keeps the connection it has.
        Object connection = VpnConstants.connectionState;
        Started again = new Started();
        proxy.startVpn(null, 0L, again);
        assertNull(again.await()[0]);
        // assertSame shows the second start did not replace the connection object.
        assertSame(connection, VpnConstants.connectionState);
    }

    @Test
    public void aServiceThatNeverComesUpTimesOut() throws Exception {
        Started started = new Started();
        // No service is registered for binding, so the start cannot connect and must end with
        // SERVICE_START_TIMEOUT; the failure carries timestamp 0, not the 99L passed in, and
        // lastEventTime stays 0.
        proxy().startVpn(new VpnOptions(false, 0, false, ""), 99L, started);
        Object[] result = started.await();
        assertEquals("SERVICE_START_TIMEOUT", result[0]);
        assertEquals(0L, result[1]);
        assertEquals(0L, VpnConstants.lastEventTime);
    }

    @Test
    public void aStartupStepThatThrowsFailsTheStartAndStopsTheService() throws Exception {
        CommonService common = bindable(CommonService.class);
        // Replaces the startup steps before the start, so the throw happens inside the service's
        // own startup.
        failing(common, new IllegalStateException("step failed"));
        Started started = new Started();
        proxy().startVpn(null, 5L, started);
        Object[] result = started.await();
        assertEquals("SERVICE_START_FAILED", result[0]);
        assertEquals(0L, result[1]);
        // A failed start makes the service stop itself.
        assertTrue(shadowOf(common).isStoppedBySelf());

        // A missing native part is CORE_UNAVAILABLE; a ServiceStartException keeps its own code.
        assertEquals(VpnError.CORE_UNAVAILABLE, startFailure(common, new UnsatisfiedLinkError("core")));
        assertEquals(VpnError.VPN_OPTIONS_INVALID,
                startFailure(common, new ServiceStartException(VpnError.VPN_OPTIONS_INVALID, null)));
    }

    /** Puts a startup step that throws cause in place of the service's own. */
    private static void failing(CommonService service, Throwable cause) throws Exception {
        Field steps = CommonService.class.getDeclaredField("serviceManager");
        steps.setAccessible(true);
        // The step lambda cannot declare checked exceptions, so raise rethrows cause whatever its
        // type; the throw keyword only tells the compiler the lambda ends here, since raise never
        // returns.
        steps.set(service, new StartupSteps((items, continuation) -> {
            throw RemoteServiceTest.<RuntimeException>raise(cause);
        }, new ArrayList<>()));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException raise(Throwable cause) throws T {
        throw (T) cause;
    }

    /**
     * Runs startUp directly with the throwing step in place and returns the code of the
     * ServiceStartException it ends with; even an Error such as UnsatisfiedLinkError must arrive
     * as a ServiceStartException, since only Exception is caught and then cast.
     */
    private static VpnError startFailure(CommonService service, Throwable cause) throws Exception {
        failing(service, cause);
        try {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> service.startUp(continuation));
        } catch (Exception e) {
            return ((ServiceStartException) e).getCode();
        }
        // Reached only if startUp returned normally.
        throw new AssertionError("the start did not fail");
    }

    @Test
    public void theOtherCallsCrossTheBinder() {
        RemoteProxy proxy = proxy();
        NotificationParams params = new NotificationParams("Connected", "7890", true);
        proxy.showNotification(params);
        // showNotification on the proxy updates the shared VpnConstants.defaultNotificationParams.
        assertEquals(params, VpnConstants.defaultNotificationParams.getValue());
        // Null params reset them to empty texts with the flag off.
        proxy.showNotification(null);
        assertEquals(new NotificationParams("", "", false), VpnConstants.defaultNotificationParams.getValue());

        proxy.setKillSwitch(true);
        assertTrue(binder.getKillSwitchEnabled());
        // queryValue reports the priority of the thread id it is given, so the test first sets a
        // known value on its own thread.
        Process.setThreadPriority(Process.myTid(), -4);
        assertEquals(-4, proxy.queryValue(Process.myTid()));
        // With nothing started, the state is 2, the same as after a stop.
        assertEquals(2, proxy.getState());

        // A do-nothing local callback; only how the service side wraps it is checked.
        IEvent events = new IEvent() {
            public void sendEvent(String type, byte[] data, boolean last, app.acceptance.AckCallback ack) {
            }

            public IBinder asBinder() {
                return new Binder();
            }
        };
        proxy.registerEventCallback(events);
        // The binder keeps an EventProxy rather than the object passed in.
        assertTrue(binder.getEventCallback() instanceof app.acceptance.EventProxy);
    }

    /**
     * Joins, one per line, the messages logged under the tracer tag so far.
     */
    private static String tracerLog() {
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ZenvoNorTracer")) {
            log.append(item.msg).append('\n');
        }
        return log.toString();
    }

    @Test
    public void theSelfCheckSuiteRunsWhenItsTagIsLoggable() throws Exception {
        // The self-check suite runs only when this tag is loggable at DEBUG, so this is set before
        // the service is created.
        ShadowLog.setLoggable("ZenvoNorTracer", Log.DEBUG);
        // Set before proxy() creates RemoteService, so the suite sees it when it runs.
        CoreLoader.rustResult = new VerificationResult(VerificationStatus.OK, "ab", "ab");
        proxy();
        // "after lock" belongs to the last line asserted, so waiting for it means the earlier
        // lines are logged too.
        await(() -> tracerLog().contains("after lock"));
        String log = tracerLog();
        // The request id is not fixed in advance, so it is cut from the invokeAction line and the
        // result line must echo it.
        String id = log.split("self-check: startup invokeAction id=")[1].split(" ")[0];
        assertTrue(log.contains("self-check: startup result id=" + id
                + " result={\"id\":\"" + id + "\",\"method\":\"getIsInit\",\"data\":null}"));
        assertTrue(log.contains("queryCoreVariantState() before lock -> null"));
        assertTrue(log.contains("lockCoreVariant(RUST) -> reasonCode=1"));
        assertTrue(log.contains("lockCoreVariant(GO) after RUST locked -> reasonCode=3"));
        assertTrue(log.contains("queryCoreVariantState() after lock -> RUST"));
    }

    @Test(timeout = 20000)
    public void aTextOfSeveralChunksArrivesWholeWithEachChunkAcknowledged() throws Exception {
        RemoteProxy proxy = proxy();
        // An unlimited channel, so no send into it waits for the test to read.
        Channel<Object> texts = ChannelKt.Channel(Channel.UNLIMITED, BufferOverflow.SUSPEND, null);
        proxy.registerCallback("echo", new ChunkBufferCallback(new k(texts), 1));
        // The core's answer is {"id":"x","method":"echo","data":text}; the euro sign's three bytes
        // start one byte before the first chunk ends.
        String head = "{\"id\":\"x\",\"method\":\"echo\",\"data\":\"";
        // head plus the a's makes FRAME_CHUNK_SIZE - 1 one-byte characters, so the euro sign's
        // first byte is the last byte of chunk one and its other two bytes open chunk two; the
        // 20000 b's spread the text over further chunks.
        String text = "a".repeat(FrameChunksKt.FRAME_CHUNK_SIZE - head.length() - 1) + "\u20ac" + "b".repeat(20000);
        // Feeds the whole answer to the binder's listener as if the core had sent it; the
        // listener's own reply is ignored.
        binder.addListener(head + text + "\"}", answer -> null);
        // Blocks until a whole text is in the channel, which the 20-second test timeout bounds.
        Object received = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> texts.receive(continuation));
        // The data must come back character for character, so a character corrupted at the chunk
        // seam fails here.
        assertEquals(text, new JSONObject((String) received).getString("data"));
    }
}
