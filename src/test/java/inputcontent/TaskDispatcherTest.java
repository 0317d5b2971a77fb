/*
 * Exercises TaskDispatcher, whose int kind picks what it does with the object it is given. Kinds
 * 21 to 23 run maintenance tasks on an EventStore's database. Kinds 9, 26, 27 and 0 bind a future
 * to a deferred seen as DeferredJob or ChannelJob, to a PresenceFetcher, or to a NonCancellable
 * future. Kinds 16 and 0 also create objects from a Constructor or a Class.
 */
package inputcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import cancellation.NonCancellable;
import coroutines.CoroutineHolder;

import dropstats.DropReason;
import dropstats.EventDropCounts;
import eventstore.EventStore;
import futures.CompleterHandle;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.concurrent.CancellationException;

import jobs.ChannelJob;
import jobs.DeferredJob;
import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import presence.PresenceFetcher;
import providers.ProviderHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
    /**
     * Has a public no-argument constructor that sets value, showing the constructor really ran.
     */
    public static class Built {
        public final String value;

        public Built() {
            value = "built";
        }
    }

    /**
     * Its constructor always throws, showing how a failing constructor is reported.
     */
    public static class Refusing {
        public Refusing() {
            throw new IllegalStateException("refused");
        }
    }

    /**
     * Has no no-argument constructor, so only an allocator that skips constructors can create it.
     */
    public static class NoDefault {
        public final String value;

        public NoDefault(String value) {
            this.value = value;
        }
    }

    @Test
    public void cleanUpDeletesOldEventsAndCountsThemAsDroppedPerTransport() {
        // A one-element array lets the clock lambda read a time the test changes later.
        long[] now = {1_000_000L};
        // The results below fit a cutoff of now minus 600_000, that is 400_000: 100000, 399999 and
        // 5 fall below it, 400000 does not.
        EventStore store = new EventStore(RuntimeEnvironment.getApplication(), null, () -> now[0], new EventStore.Settings(600_000L));
        SQLiteDatabase db = store.getDatabase();
        String[][] events = {{"cct", "100000"}, {"cct", "399999"}, {"cct", "400000"}, {"fcm", "5"}};
        for (String[] event : events) {
            ContentValues values = new ContentValues();
            values.put("transport_name", event[0]);
            values.put("timestamp_ms", Long.parseLong(event[1]));
            db.insert("events", null, values);
        }

        // Kind 22 deletes the old rows and returns how many went, here 3.
        assertEquals(3, new TaskDispatcher(22, store).runDatabaseTask());
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "events"));
        // Kind 21 reads the drop counts the deletion recorded, per transport and reason: two for
        // cct and one for fcm.
        EventDropCounts dropped = (EventDropCounts) new TaskDispatcher(21, store).runDatabaseTask();
        assertEquals(Long.valueOf(2), dropped.counts.get("cct").get(DropReason.MESSAGE_TOO_OLD));
        assertEquals(Long.valueOf(1), dropped.counts.get("fcm").get(DropReason.MESSAGE_TOO_OLD));

        ProviderHolder holder = new ProviderHolder();
        holder.provider = store;
        now[0] = 2_000_000L;
        // Kind 23, given a holder of the store, returns null; afterwards the counts are empty and
        // the upload time is the clock's new value.
        assertNull(new TaskDispatcher(23, holder).runDatabaseTask());
        assertTrue(((EventDropCounts) new TaskDispatcher(21, store).runDatabaseTask()).counts.isEmpty());
        assertEquals(2_000_000L, DatabaseUtils.longForQuery(db, "SELECT last_metrics_upload_ms FROM global_log_event_state", null));
    }

    /**
     * Builds a proxy of the interface type that runs default methods on the proxy itself and sends
     * every other call to the given object, so a plain deferred can be passed where DeferredJob or
     * ChannelJob is expected.
     */
    private static <T> T delegating(Class<T> type, Object to) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args) : method.invoke(to, args)));
    }

    private static Object outcome(CompleterHandle completer) throws Exception {
        // A cancelled future yields "cancelled"; otherwise handle turns a failure into an ordinary
        // result, so get returns the failure or value instead of throwing.
        return completer.future.isCancelled() ? "cancelled" : completer.future.handle((value, failure) -> failure != null ? failure : value).get();
    }

    @Test
    public void boundFuturesEndAsTheirSourceEndsWithAValueAFailureOrACancellation() throws Exception {
        IllegalStateException failure = new IllegalStateException("no camera");
        CoroutineHolder scope = Dispatchers::getUnconfined;
        // One round per way a source can end: a value, a failure and a cancellation.
        for (Object end : new Object[] {"camera 0", failure, new CancellationException("closed")}) {
            CompletableDeferred<Object> deferred = CompletableDeferredKt.CompletableDeferred((Job) null);
            NonCancellable future = new NonCancellable();
            PresenceFetcher fetcher = new PresenceFetcher();
            fetcher.scope = scope;
            // The fetcher ends by itself, returning end or throwing it, while the deferred and the
            // future are completed by the test below.
            fetcher.fetch = () -> {
                if (end instanceof Exception) {
                    throw (Exception) end;
                }
                return end;
            };
            Object[] sources = {delegating(DeferredJob.class, deferred), delegating(ChannelJob.class, deferred), fetcher, future};
            // Kinds pair with sources by index: 9 for the deferred as DeferredJob, 26 for it as
            // ChannelJob, 27 for the fetcher, 0 for the future.
            int[] kinds = {9, 26, 27, 0};
            CompleterHandle[] completers = new CompleterHandle[kinds.length];
            for (int i = 0; i < kinds.length; i++) {
                completers[i] = new CompleterHandle();
                // Binding happens before any source ends, so each completer must follow a later
                // end.
                new TaskDispatcher(kinds[i], sources[i]).bindFuture(completers[i]);
            }
            if (end == failure) {
                deferred.completeExceptionally(failure);
                future.completeExceptionally(failure);
            } else if (end instanceof CancellationException) {
                deferred.cancel((CancellationException) end);
                future.cancel(false);
            } else {
                deferred.complete(end);
                future.complete(end);
            }

            // A cancelled source leaves every completer cancelled.
            Object expected = end instanceof CancellationException ? "cancelled" : end;
            assertEquals(expected, outcome(completers[0]));
            // Through kind 26 a successful end delivers Unit instead of the value; failures and
            // cancellation pass through as they are.
            assertEquals(end.equals("camera 0") ? Unit.INSTANCE : expected, outcome(completers[1]));
            assertEquals(expected, outcome(completers[2]));
            assertEquals(expected, outcome(completers[3]));
        }
    }

    @Test
    public void gsonConstructsThroughTheNoArgsConstructorOrTheFallbackAllocator() throws Exception {
        // Kind 16 wraps a Constructor, and newInstance calls it.
        assertEquals("built", ((Built) new TaskDispatcher(16, Built.class.getConstructor()).newInstance()).value);
        try {
            new TaskDispatcher(16, Refusing.class.getConstructor()).newInstance();
            fail();
        } catch (RuntimeException e) {
            // The constructor's own exception comes back as the cause, under a message starting
            // with "Failed to invoke constructor".
            assertTrue(e.getMessage(), e.getMessage().startsWith("Failed to invoke constructor"));
            assertEquals("refused", e.getCause().getMessage());
        }

        // Kind 0 given a Class creates an instance without running a constructor, so the final
        // field keeps its default null.
        Object allocated = new TaskDispatcher(0, NoDefault.class).newInstance();
        assertNull(((NoDefault) allocated).value);
    }
}
