package inputcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import dropstats.DropReason;
import dropstats.EventDropCounts;
import eventstore.EventStore;
import providers.ProviderHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
    public static class Built {
        public final String value;

        public Built() {
            value = "built";
        }
    }

    public static class Refusing {
        public Refusing() {
            throw new IllegalStateException("refused");
        }
    }

    public static class NoDefault {
        public final String value;

        public NoDefault(String value) {
            this.value = value;
        }
    }

    @Test
    public void cleanUpDeletesOldEventsAndCountsThemAsDroppedPerTransport() {
        EventStore store = new EventStore(RuntimeEnvironment.getApplication(), null, () -> 1_000_000L, new EventStore.Settings(600_000L));
        SQLiteDatabase db = store.getDatabase();
        String[][] events = {{"cct", "100000"}, {"cct", "399999"}, {"cct", "400000"}, {"fcm", "5"}};
        for (String[] event : events) {
            ContentValues values = new ContentValues();
            values.put("transport_name", event[0]);
            values.put("timestamp_ms", Long.parseLong(event[1]));
            db.insert("events", null, values);
        }

        assertEquals(3, new TaskDispatcher(22, store).runDatabaseTask());
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "events"));
        EventDropCounts dropped = (EventDropCounts) new TaskDispatcher(21, store).runDatabaseTask();
        assertEquals(Long.valueOf(2), dropped.counts.get("cct").get(DropReason.MESSAGE_TOO_OLD));
        assertEquals(Long.valueOf(1), dropped.counts.get("fcm").get(DropReason.MESSAGE_TOO_OLD));

        ProviderHolder holder = new ProviderHolder();
        holder.provider = store;
        assertNull(new TaskDispatcher(23, holder).runDatabaseTask());
        assertTrue(((EventDropCounts) new TaskDispatcher(21, store).runDatabaseTask()).counts.isEmpty());
    }

    @Test
    public void gsonConstructsThroughTheNoArgsConstructorOrTheFallbackAllocator() throws Exception {
        assertEquals("built", ((Built) new TaskDispatcher(16, Built.class.getConstructor()).newInstance()).value);
        try {
            new TaskDispatcher(16, Refusing.class.getConstructor()).newInstance();
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Failed to invoke constructor"));
            assertEquals("refused", e.getCause().getMessage());
        }

        Object allocated = new TaskDispatcher(0, NoDefault.class).newInstance();
        assertNull(((NoDefault) allocated).value);
    }
}
