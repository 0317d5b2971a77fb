/*
 * Runs the app under Robolectric and prints each step as "[app]" lines instead of asserting, so
 * the printed output is the result to read. The calls go through the app's static singletons,
 * chiefly ServiceController and RemoteClient. Shadows play the host: hostBinds maps service
 * Intents to created binders, TunnelHost answers VpnService.Builder.establish, QsHost sends the
 * tile's PendingIntent, and FlutterEngine.dartSide plays Dart's replies. Three helpers turn the
 * main looper, where the app's main-scope coroutines run: waitFor until a result arrives, run
 * until a launched job completes, and settle for a fixed second. NAME_ASCENDING fixes the order of
 * the test methods by name.
 */
package com.zenvonor.client;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import app.acceptance.IResult;
import app.acceptance.IStartResult;
import app.acceptance.RemoteProxy;
import app.service.ServiceController;
import app.service.ServiceRepository;

import com.zenvonor.client.core.Core;
import com.zenvonor.client.core.CoreLoader;
import com.zenvonor.client.service.CommonService;
import com.zenvonor.client.service.RemoteService;
import com.zenvonor.client.service.VpnService;
import com.zenvonor.client.service.models.NotificationParams;
import com.zenvonor.client.service.models.VpnOptions;

import io.flutter.embedding.engine.FlutterEngine;

import shared.VpnAction;
import subscribers.ServicePreparer;
import util.AppIntents;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVpnService;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import io.flutter.plugin.common.MethodChannel;

/**
 * The start command (README): runs the real app in its host, Robolectric, and prints what
 * happens. Robolectric has already created the Application from the manifest when this starts.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartApp {
    /**
     * Prefixes every printed line so these lines can be told apart from the app's own log output,
     * which ShadowLog routes to the same stream.
     */
    private static void say(String line) {
        System.out.println("[app] " + line);
    }

    @Test
    public void start() {
        // Sends the app's android.util.Log output to standard output alongside the printed steps.
        ShadowLog.stream = System.out;
        android.app.Application application = RuntimeEnvironment.getApplication();
        say("Application started: " + application.getClass().getName());
        say("AppHolder.application set: " + (shared.AppHolder.application == application));
        say("core context set: " + (CoreLoader.appContext == application));
        // isGoVariantUsable runs first in the concatenation, which fills goResult before its
        // status is read; the same order holds for the RUST line below.
        say("core GO usable: " + CoreLoader.INSTANCE.isGoVariantUsable() + " (" + CoreLoader.goResult.status + ")");
        say("core RUST usable: " + CoreLoader.INSTANCE.isRustVariantUsable() + " (" + CoreLoader.rustResult.status + ")");
    }

    /**
     * Binds RemoteService and calls it as the Flutter side does: state, start in VPN mode (the
     * system's part of the tunnel played by TunnelHost), the switch to CommonService, the
     * notification, a stop and a quick restart.
     */
    @Test
    @Config(shadows = TunnelHost.class)
    public void remoteService() throws Exception {
        ShadowLog.stream = System.out;
        // RemoteService is created directly below, so only CommonService and VpnService get host
        // binders.
        hostBinds(CommonService.class, VpnService.class);
        RemoteProxy remote = new RemoteProxy();
        // The proxy is given the real RemoteService's binder, so each call runs the service's
        // binder code in this process.
        remote.binder = Robolectric.buildService(RemoteService.class).create().get().onBind(new Intent());
        say("remote state: " + remote.getState() + ", timestamp: " + remote.getTimestamp());
        // First a start with explicit options, then one with null to show what the service does
        // without options.
        for (VpnOptions options : new VpnOptions[] {new VpnOptions(true, 7890, true, "gvisor"), null}) {
            AtomicReference<String> started = new AtomicReference<>();
            // startVpn answers through the StartResult binder, which stores code and timestamp in
            // started.
            remote.startVpn(options, 0L, new StartResult(started));
            say("startVpn " + options + ": " + waitFor(started));
            // Turns the looper another second so work queued after the start result is done before
            // the state, the core's tun fd and stack, and the tunnel are read.
            settle();
            say("remote state: " + remote.getState() + ", timestamp: " + remote.getTimestamp() + ", core tun fd "
                    + Core.getTunFd() + " stack " + Core.getTunStack() + ", tunnel " + describe(TunnelHost.builder));
            // Cleared so the next round shows only a tunnel that round established, or "none".
            TunnelHost.builder = null;
            say("notification shown: " + notifications());
        }
        // The notification is read back a second later to show what the service posted from these
        // parameters.
        remote.showNotification(new NotificationParams("Connected", "via 7890", false));
        settle();
        say("after showNotification: " + notifications());
        AtomicReference<String> stopped = new AtomicReference<>();
        // registerResultCallback leads to the stop here; this wait neither turns the looper nor
        // has a bound, so the result has to arrive during the call or from another thread.
        remote.registerResultCallback(new StopResult(stopped));
        while (stopped.get() == null) {
            Thread.sleep(5);
        }
        say("stop (registerResultCallback): " + stopped.get() + "; notification shown: " + notifications());
        AtomicReference<String> restarted = new AtomicReference<>();
        // A start right after the stop, with null options.
        remote.startVpn(null, 0L, new StartResult(restarted));
        say("quick restart: " + waitFor(restarted));
        settle();
        say("remote state: " + remote.getState() + ", timestamp: " + remote.getTimestamp());
        AtomicReference<String> last = new AtomicReference<>();
        remote.registerResultCallback(new StopResult(last));
        // Here waitFor is used, so the looper turns while the stop result is awaited.
        say("stop: " + waitFor(last) + "; remote state: " + remote.getState());
    }

    /**
     * Describes the last Builder TunnelHost saw in establish; null means nothing was established
     * since it was cleared.
     */
    private static String describe(android.net.VpnService.Builder tunnel) {
        if (tunnel == null) {
            return "none";
        }
        // The proxy and the addresses are read from the builder's private fields by reflection.
        android.net.ProxyInfo proxy = ((com.android.internal.net.VpnConfig) ReflectionHelpers.getField(tunnel, "mConfig")).proxyInfo;
        return "address " + ReflectionHelpers.getField(tunnel, "mAddresses") + ", routes " + tunnel.routes()
                + ", HTTP proxy " + (proxy == null ? "none" : proxy.getHost() + ":" + proxy.getPort());
    }

    /**
     * Lists each posted notification as [title / text] through the shadow manager, or "none" when
     * nothing is posted.
     */
    private static String notifications() {
        StringBuilder shown = new StringBuilder();
        android.app.NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
        for (android.app.Notification notification : Shadows.shadowOf(manager).getAllNotifications()) {
            shown.append("[").append(notification.extras.getString(android.app.Notification.EXTRA_TITLE)).append(" / ")
                    .append(notification.extras.getString(android.app.Notification.EXTRA_TEXT)).append("]");
        }
        return shown.length() == 0 ? "none" : shown.toString();
    }

    /** The host's part: binding each service's Intent yields the created service's binder. */
    @SafeVarargs
    private static void hostBinds(Class<? extends android.app.Service>... types) {
        android.app.Application application = RuntimeEnvironment.getApplication();
        for (Class<? extends android.app.Service> type : types) {
            Intent intent = new Intent(application, type);
            // Each call creates a new instance of every listed service to supply the binder.
            Shadows.shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(intent,
                    new ComponentName(application, type), Robolectric.buildService(type, intent).create().get().onBind(intent));
        }
    }

    /**
     * Turns the main looper until result is set, for at most 600 rounds with 10 ms of real sleep
     * each, about six seconds; it returns null if nothing arrived, and that null is printed as is.
     */
    private static String waitFor(AtomicReference<String> result) throws InterruptedException {
        for (int i = 0; i < 600 && result.get() == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get();
    }

    /**
     * Plays the Dart side (it answers "getVpnOptions" and prints what it is sent), then drives
     * ServiceController as the app does: notifyStart builds the fallback engine, the controller
     * looks for an engine RemoteService already runs (none here), and two toggles start and stop
     * the service through RemoteService. Then Dart calls "stop" and "start" on the service
     * channel, CommonService goes away while it runs (Dart is sent "crash"), and Dart stops again.
     */
    @Test
    public void controller() throws Exception {
        ShadowLog.stream = System.out;
        android.app.Application application = RuntimeEnvironment.getApplication();
        // The controller reaches RemoteService and CommonService by binding, so both get host
        // binders.
        hostBinds(RemoteService.class, CommonService.class);
        // This Dart side only prints and answers; it never calls back, so only the controller's
        // requests and the test's own played Dart calls move the state.
        FlutterEngine.dartSide = new FlutterEngine.DartSide() {
            @Override
            public void onEntrypoint(FlutterEngine engine, String bundlePath, String entrypoint) {
                say("Dart side runs " + entrypoint + " from " + bundlePath);
            }

            @Override
            public void onMethodCall(FlutterEngine engine, String channel, String method, Object arguments, MethodChannel.Result result) {
                say("Dart side got " + method + (arguments == null ? "" : " " + arguments));
                // Every call succeeds; getVpnOptions gets options JSON with enable false, port
                // 7890 and the "system" stack, anything else null.
                result.success("getVpnOptions".equals(method)
                        ? "{\"enable\":false,\"port\":7890,\"systemProxy\":false,\"stack\":\"system\"}" : null);
            }
        };
        // Each run launches the suspend call on the app's main scope and turns the looper until it
        // completes, so the next print sees its effect.
        run(ServiceController.INSTANCE::notifyStart);
        say("fallback engine: " + ServiceController.fallbackEngine);
        run(ServiceController.INSTANCE::awaitStarted);
        say("state after looking for a running engine: " + ServiceController.INSTANCE.getState().getValue());
        // dispatchAction takes no argument beyond the continuation; the first call starts the
        // service through RemoteService, the second stops it.
        run(ServiceController.INSTANCE::dispatchAction);
        say("after toggle: " + ServiceController.INSTANCE.getState().getValue());
        run(ServiceController.INSTANCE::dispatchAction);
        say("after toggle: " + ServiceController.INSTANCE.getState().getValue());
        // Each played Dart call is waited for until the app answers; ending on "start" leaves the
        // service running for the disconnect below.
        for (String method : new String[] {"stop", "start"}) {
            waitFor(dartCalls(ServiceController.fallbackEngine, method));
            say("after Dart's " + method + ": " + ServiceController.INSTANCE.getState().getValue());
        }
        // The cast shows connectionState holds the app's ServiceConnection; calling its
        // onServiceDisconnected directly plays the host dropping CommonService.
        say("CommonService goes away while it runs");
        ((android.content.ServiceConnection) app.acceptance.VpnConstants.connectionState)
                .onServiceDisconnected(new ComponentName(application, CommonService.class));
        settle();
        say("after the lost service: " + ServiceController.INSTANCE.getState().getValue());
        // Dart starts once more after the loss and then stops, so the service is stopped before
        // the engine is destroyed.
        for (String method : new String[] {"start", "stop"}) {
            waitFor(dartCalls(ServiceController.fallbackEngine, method));
            say("after Dart's " + method + ": " + ServiceController.INSTANCE.getState().getValue());
        }
        // The next line prints what remains in fallbackEngine after destruction.
        run(ServiceController.INSTANCE::requestDestroyEngine);
        say("fallback engine after destroy: " + ServiceController.fallbackEngine);
    }

    /** The Dart side calls the app's method on the service channel of engine; the app's answer is printed. */
    private static AtomicReference<String> dartCalls(FlutterEngine engine, String method) {
        // answer stays null until the app replies, which is what waitFor polls.
        AtomicReference<String> answer = new AtomicReference<>();
        say("Dart side calls " + method);
        // Success, error and not implemented are each turned into a short text and stored.
        engine.getDartExecutor().handleMessageFromDart(bridge.ServiceChannelPlugin.CHANNEL, method, null, new MethodChannel.Result() {
            public void success(Object result) {
                answered("success");
            }

            public void error(String errorCode, String errorMessage, Object errorDetails) {
                answered("error " + errorCode);
            }

            public void notImplemented() {
                answered("not implemented");
            }

            private void answered(String text) {
                say("app answered Dart's " + method + ": " + text);
                answer.set(text);
            }
        });
        return answer;
    }

    /**
     * The user's way in: opens MainActivity, sends TempActivity START, STOP, TOGGLE and PREPARE_VPN
     * (the consent dialog answered yes), clicks the quick-settings tile, then sends the services'
     * broadcasts, printing the service state after each. The Dart side answers its "_service"
     * entrypoint, "start" and "stop" by calling the app's "start" or "stop" on the service channel;
     * the main screen's notification permission request is answered yes.
     */
    @Test
    @Config(shadows = QsHost.class)
    public void entryPoints() throws Exception {
        ShadowLog.stream = System.out;
        android.app.Application application = RuntimeEnvironment.getApplication();
        // Drops any binding the shared client still holds before the host binders are set up.
        app.client.RemoteClient.INSTANCE.disconnect();
        hostBinds(RemoteService.class, CommonService.class);
        FlutterEngine.dartSide = new FlutterEngine.DartSide() {
            @Override
            public void onEntrypoint(FlutterEngine engine, String bundlePath, String entrypoint) {
                say("Dart side runs " + entrypoint + " and starts");
                // Any engine's entrypoint triggers a start, whichever entrypoint it runs.
                dartCalls(engine, "start");
            }

            @Override
            public void onMethodCall(FlutterEngine engine, String channel, String method, Object arguments, MethodChannel.Result result) {
                say("Dart side got " + method + (arguments == null ? "" : " " + arguments));
                // Dart's received start or stop is sent back as a call of the app's method of the
                // same name.
                if ("start".equals(method) || "stop".equals(method)) {
                    dartCalls(engine, method);
                }
                result.success("getVpnOptions".equals(method) ? "{\"enable\":false,\"port\":7890}" : null);
            }
        };
        // setup runs the main screen through create, start and resume, so it can register its
        // engine as the controller's primary before the first print.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        say("main screen open, its engine the controller's primary: " + (ServiceController.INSTANCE.getPrimaryEngine() != null)
                + "; service " + ServiceController.INSTANCE.getState().getValue());
        // Remembers the last permission request already answered, so each one is answered only
        // once across the loop.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest answered = null;
        for (VpnAction action : new VpnAction[] {VpnAction.START, VpnAction.STOP, VpnAction.TOGGLE}) {
            say("user sends " + action);
            Robolectric.buildActivity(TempActivity.class, AppIntents.activityIntent(action)).create();
            settle();
            // The request is only recorded by the shadow, so the user's answer is given by calling
            // the result method directly.
            org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(main.get()).getLastRequestedPermission();
            if (asked != null && asked != answered) {
                say("main screen asks " + java.util.Arrays.toString(asked.requestedPermissions) + " as request "
                        + asked.requestCode + "; the user allows it");
                answered = asked;
                main.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                        new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED});
                settle();
            }
            say("service " + ServiceController.INSTANCE.getState().getValue());
        }
        say("user sends PREPARE_VPN for request 1");
        // expect registers the waiter for id 1 before the activity runs, so the activity's report
        // has a receiver.
        Deferred consent = ServicePreparer.bus.expect(1L);
        TempActivity asking = Robolectric.buildActivity(TempActivity.class, AppIntents.activityIntent(VpnAction.PREPARE_VPN)
                .putExtra("com.zenvonor.client.prepare_vpn_request_id", 1L)).create().get();
        // The activity launched the consent Intent for a result; the shadow recorded it without
        // showing anything.
        Intent dialog = Shadows.shadowOf(asking).getNextStartedActivityForResult().intent;
        say("consent dialog shown: " + dialog + "; the user agrees");
        // RESULT_OK is the user's yes, after which the outcome for request 1 is printed.
        Shadows.shadowOf(asking).receiveResult(dialog, android.app.Activity.RESULT_OK, null);
        say("request 1 " + (consent.isCompleted() ? "reported, error: " + consent.getCompleted() : "not reported"));
        TileService tile = Robolectric.setupService(TileService.class);
        tile.getQsTile(); // the host hands the tile over before it listens
        tile.onStartListening();
        settle();
        say("quick-settings tile listening, shows " + TILE_STATES[tile.getQsTile().getState()] + "; the user clicks it");
        tile.onClick();
        // However the click starts it, the application shadow only records the started activity;
        // it is not created.
        Intent sent = Shadows.shadowOf(application).getNextStartedActivity();
        say("tile started " + sent.getComponent().getShortClassName() + " with " + sent.getAction());
        // Creates TempActivity with the tile's intent, which applies its action.
        Robolectric.buildActivity(TempActivity.class, sent).create();
        settle();
        say("service " + ServiceController.INSTANCE.getState().getValue() + ", tile shows " + TILE_STATES[tile.getQsTile().getState()]);
        tile.onStopListening();
        // Sends every ServiceAction in declaration order, printing the state and fallback engine
        // after each; SERVICE_DESTROYED among them can release the fallback engine.
        for (common.ServiceAction action : common.ServiceAction.values()) {
            say("a service broadcasts " + action);
            events.ServiceEvents.send(action);
            settle();
            say("service " + ServiceController.INSTANCE.getState().getValue() + ", fallback engine " + ServiceController.fallbackEngine);
        }
        say("user leaves the main screen");
        // Destroying the main screen should let its engine go as the controller's primary, which
        // the next line prints.
        main.destroy();
        settle();
        say("primary engine after the main screen: " + ServiceController.INSTANCE.getPrimaryEngine());
        // Same cleanup as EntryPointsTest's tearDown: destroy the controller's engine, disconnect
        // the client and remove the played Dart side.
        run(ServiceController.INSTANCE::requestDestroyEngine);
        app.client.RemoteClient.INSTANCE.disconnect();
        FlutterEngine.dartSide = null;
    }

    /**
     * Names for Tile's state constants in value order: UNAVAILABLE 0, INACTIVE 1, ACTIVE 2, so a
     * state value indexes its name.
     */
    private static final String[] TILE_STATES = {"UNAVAILABLE", "INACTIVE", "ACTIVE"};

    /** Lets the app's background and main-looper work run for a second. */
    private static void settle() throws InterruptedException {
        // 100 rounds, each advancing the looper's clock by 10 ms and sleeping 10 ms of real time
        // for work on other threads.
        for (int i = 0; i < 100; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** Runs a suspend call of the app on its main scope while the main looper turns. */
    private static void run(Function1<Continuation<? super kotlin.Unit>, Object> call) throws InterruptedException {
        // The Kotlin lambda gets the scope and the continuation; only the continuation is passed
        // on, as the suspend function's Java form takes it as its one argument.
        Job job = BuildersKt.launch(app.core.AppHolder.Companion, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> call.invoke((Continuation<? super kotlin.Unit>) continuation));
        // At most 1000 rounds of 10 ms sleep; a job still running after that is left running.
        for (int i = 0; i < 1000 && !job.isCompleted(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle runs anything the finished job posted to the main looper.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Local binder standing in for the caller's start callback; attachInterface under the
     * descriptor makes queryLocalInterface on it return this object.
     */
    private static final class StartResult extends Binder implements IStartResult {
        private final AtomicReference<String> result;

        StartResult(AtomicReference<String> result) {
            this.result = result;
            attachInterface(this, "com.zenvonor.client.service.IStartResultInterface");
        }

        @Override
        public void reportStarted(String code, long timestamp) {
            // Stores code and timestamp as one string, which waitFor returns once set.
            result.set("code=" + code + ", time=" + timestamp);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    /**
     * Same scheme for the stop callback, attached under the result interface's descriptor.
     */
    private static final class StopResult extends Binder implements IResult {
        private final AtomicReference<String> result;

        StopResult(AtomicReference<String> result) {
            this.result = result;
            attachInterface(this, "com.zenvonor.client.service.IResultInterface");
        }

        @Override
        public void deliverResult(long timestamp) {
            result.set("stopped at " + timestamp);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
