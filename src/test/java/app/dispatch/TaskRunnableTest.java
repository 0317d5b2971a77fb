/*
 * Checks what TaskRunnable does for several of its integer kinds. Each test builds the object that
 * kind works on, then calls run directly on the test thread, or on a separate thread for the
 * release loop. The kinds cover list auto-scroll, moving a posted value, pager and toolbar
 * cleanup, the socket ping timeout and upgrade, a reference release loop, and measurement
 * scheduling, backgrounding and service disconnect. The constructor that takes an UploadController
 * and ControllerOptions covers startup, which is run twice against one context to show what the
 * second start keeps.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import cleanable.CleanableReference;

import engine.EngineSocket;
import engine.EngineTransport;
import engine.PingTimeoutTask;
import engine.ReadyState;
import engine.UpgradeState;
import engine.UpgradeTask;

import parser.EnginePacket;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void autoScrollRampsTheListUpFromItsStart() {
        List<Integer> deltas = new ArrayList<>();
        // The subclass forces e() to return true, and the fields a, c, q, o and m are set by hand
        // before kind 7 runs.
        androidx.core.widget.c_2 helper = new androidx.core.widget.c_2() {
            @Override
            public boolean e() {
                return true;
            }
        };
        helper.a = new androidx.core.widget.a_2();
        helper.a.d = 2F;
        helper.c = new popup.PopupListView(context);
        helper.q = new ListView(context) {
            @Override
            public void scrollListBy(int y) {
                deltas.add(y);
            }
        };
        helper.o = true;
        helper.m = true;
        TaskRunnable scroll = new TaskRunnable(7, helper);
        // The first run is at the start of the ramp and scrolls by 0. Moving the shadow clock 250
        // ms ahead makes the second run scroll by 375.
        scroll.run();
        ShadowSystemClock.advanceBy(Duration.ofMillis(250));
        scroll.run();
        // A quarter of the way up the ramp after 250 ms: 250 ms x (4 x 0.25 - 4 x 0.25²) x 2.
        assertEquals(List.of(0, 375), deltas);
        assertTrue(helper.o);
    }

    @Test
    public void postedValueIsSetAndThePendingSlotCleared() {
        androidx.lifecycle.c0_2 data = new androidx.lifecycle.c0_2();
        data.f = "posted";
        // Kind 8 moves f into value and resets f to the static k, the same object the last
        // assertion compares against.
        new TaskRunnable(8, data).run();
        assertEquals("posted", data.value);
        assertSame(androidx.lifecycle.c0_2.k, data.f);
    }

    @Test
    public void endOfPagerScrollIdlesItAndLaysThePagesOutAgain() {
        im.crisp.client.internal.z.f_2 pager = new im.crisp.client.internal.z.f_2(context);
        pager.layout(0, 0, 300, 200);
        pager.setScrollState(2);
        // layout gives the pager a 300 by 200 size first. Starting from scroll state 2, kind 9
        // sets the state to 0 and requests a new layout.
        new TaskRunnable(9, pager).run();
        assertEquals(0, pager.scrollState);
        assertTrue(pager.isLayoutRequested());
    }

    @Test
    public void toolbarTaskCollapsesTheExpandedActionView() {
        Toolbar toolbar = new Toolbar(context);
        RoboMenuItem item = new RoboMenuItem(3);
        item.setActionView(new View(context));
        item.expandActionView();
        // expandedItem is set directly, so kind 27 has an expanded action view to collapse.
        toolbar.expandedItem = item;
        new TaskRunnable(27, toolbar).run();
        assertFalse(item.isActionViewExpanded());
    }

    @Test
    public void pingTimeoutClosesTheSocketOnce() {
        EngineSocket socket = new EngineSocket();
        socket.readyState = ReadyState.OPEN;
        List<Object> closes = new ArrayList<>();
        socket.on("close", args -> closes.add(args[0]));
        PingTimeoutTask timeout = new PingTimeoutTask();
        timeout.socket = socket;
        new TaskRunnable(28, timeout).run();
        // Running the same task a second time does not close the socket again. Only one close
        // event, with reason ping timeout, is recorded, and the state ends CLOSED.
        new TaskRunnable(28, timeout).run();
        assertEquals(List.of("ping timeout"), closes);
        assertEquals(ReadyState.CLOSED, socket.readyState);
    }

    @Test
    public void upgradeSendsTheUpgradePacketOnTheNewTransportThenWhatWaited() {
        UpgradeState state = new UpgradeState();
        state.socket = new EngineSocket();
        state.socket.readyState = ReadyState.OPEN;
        state.socket.upgrading = true;
        // hello is written while the socket is upgrading, so it is held back and sent on the new
        // transport after the upgrade packet.
        state.socket.write("hello");
        List<Object> events = new ArrayList<>();
        state.socket.on("upgrade", args -> events.add(args[0]));
        state.cleanup[0] = () -> events.add("cleanup");
        EngineTransport transport = new EngineTransport();
        state.transport[0] = transport;
        UpgradeTask upgrade = new UpgradeTask();
        upgrade.state = state;
        // Kind 29 runs the cleanup before emitting upgrade with the new transport. On that
        // transport it sends the upgrade packet first and then the held hello message.
        new TaskRunnable(29, upgrade).run();
        assertEquals(List.of("cleanup", transport), events);
        assertEquals("upgrade", transport.sent.get(0).type);
        EnginePacket message = transport.sent.get(1);
        assertEquals("message hello", message.type + " " + message.data);
    }

    @Test
    public void registryReleaseThreadClearsEnqueuedReferencesAndEndsWhenInterrupted() throws Exception {
        // The release thread runs kind 18 on the registry's queue and keeps clearing enqueued
        // references until it is interrupted.
        app.camera.AppRegistry registry = new app.camera.AppRegistry(0);
        CleanableReference reference = new CleanableReference(new Object(), registry.queue);
        reference.enqueue();
        Thread releaser = new Thread(new TaskRunnable(18, registry));
        releaser.start();
        // Polls up to 200 times at 10 ms each, about two seconds, for the enqueued reference to be
        // cleared.
        for (int n = 0; n < 200 && reference.get() != null; n++) {
            Thread.sleep(10);
        }
        assertNull(reference.get());

        // The interrupt must end the loop. join waits up to 2 seconds before isAlive is checked.
        releaser.interrupt();
        releaser.join(2_000);
        assertFalse(releaser.isAlive());
    }

    @Test
    public void uploadControllerStartsItsComponentsAndKeepsTheFirstRunTimeOfItsContext() {
        long now = System.currentTimeMillis();
        UploadController first = new UploadController(new MeasurementRuntime(context));
        // The first start registers all expected components, opens the database, stores a
        // first-run time no earlier than the test start and refreshes once.
        new TaskRunnable(first, new ControllerOptions()).run();
        assertEquals(first.expectedCount, first.registeredCount);
        assertTrue(first.database.hasDatabase());
        assertTrue(first.prefs.firstRunTime.get() >= now);
        assertEquals(1, first.refreshCount);

        // A later start of the app reads the first-run time back and leaves it as it is, and drops
        // the trigger URIs recorded more than a day from now.
        first.prefs.firstRunTime.set(1L);
        // One row is 172,800,000 ms old, which is 48 hours, and the other is stamped now. Only the
        // current row survives the second start.
        for (long time : new long[] {now - 172_800_000L, now}) {
            first.database.getDatabase().execSQL("INSERT INTO trigger_uris VALUES (?, ?)", new Object[] {"https://example.com/" + time, time});
        }
        UploadController second = new UploadController(new MeasurementRuntime(context));
        new TaskRunnable(second, new ControllerOptions()).run();
        assertEquals(1L, second.prefs.firstRunTime.get());
        SQLiteDatabase database = second.database.getDatabase();
        assertEquals(now, DatabaseUtils.longForQuery(database, "SELECT timestamp_millis FROM trigger_uris", null));
        assertEquals(1, DatabaseUtils.queryNumEntries(database, "trigger_uris"));
    }

    @Test
    public void uploadIsScheduledAfterTheUploadDelayFlag() {
        RuntimeHolder holder = new RuntimeHolder();
        MeasurementRuntime runtime = new MeasurementRuntime(context);
        holder.runtime = runtime;

        new TaskRunnable(5, holder).run();

        // The scheduler's delay equals the UPLOAD_DELAY flag, read with a null argument.
        assertEquals(Flags.UPLOAD_DELAY.get(null), runtime.uploadScheduler.delayMillis);
    }

    @Test
    public void goingToTheBackgroundIsKeptAndEndsTheEngagement() {
        MeasurementRuntime runtime = new MeasurementRuntime(context);
        BackgroundEvent event = new BackgroundEvent();
        event.owner = new BackgroundEvent.Owner();
        event.owner.tracker = runtime.tracker;
        // The event's elapsed time is 5 seconds past the current clock, so kind 3 records 5,000 ms
        // of engagement as it marks the background.
        event.elapsedTime = SystemClock.elapsedRealtime() + 5_000L;

        new TaskRunnable(3, event).run();

        assertTrue(runtime.state.backgrounded.get());
        assertTrue(runtime.tracker.inBackground);
        assertEquals(5_000L, runtime.tracker.engagement.engagedMillis);
    }

    @Test
    public void measurementServiceDisconnectLeavesTheClientWithoutItsService() {
        ServiceConnector connector = new ServiceConnector();
        connector.client = new MeasurementRuntime(context).serviceClient();
        // Giving the client a component name makes hasRemoteService true before the run. Kind 1
        // clears it.
        connector.client.service = new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService");
        assertTrue(connector.client.hasRemoteService());

        new TaskRunnable(1, connector).run();

        assertFalse(connector.client.hasRemoteService());
    }
}
