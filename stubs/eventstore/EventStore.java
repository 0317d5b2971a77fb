/*
 * Keeps events, dropped-event counts and the last metrics upload time in a version-1 SQLite
 * database; creating it stores the clock's time as that upload time. recordDrop inserts a zero row
 * for the source and reason, then adds count to it. loadEvents ignores its filter and lists each
 * distinct transport name.
 */
package eventstore;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import app.webview.bridge.ChannelDispatcher;
import dropstats.DropReason;
import logevents.LogEvent;

/**
 * Stand-in for the event transport's SQLite event store (made-up name): stored events, dropped-event
 * counts per log source and reason, and the metrics upload time, with its clock and settings.
 */
public class EventStore extends SQLiteOpenHelper implements StoreContext, StoreProvider {
    public interface Clock {
        long now();
    }

    public static class Settings {
        public final long maxAgeMs;

        public Settings(long maxAgeMs) {
            this.maxAgeMs = maxAgeMs;
        }
    }

    public final Clock clock;
    public final Settings settings;

    public EventStore(Context context, String name, Clock clock, Settings settings) {
        super(context, name, null, 1);
        this.clock = clock;
        this.settings = settings;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count BIGINT NOT NULL, PRIMARY KEY(log_source, reason))");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms BIGINT PRIMARY KEY)");
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[] {clock.now()});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    /** Adds count dropped events of source for reason. */
    public void recordDrop(long count, DropReason reason, String source) {
        SQLiteDatabase db = getDatabase();
        db.execSQL("INSERT OR IGNORE INTO log_event_dropped VALUES (?, ?, 0)", new Object[] {source, reason.ordinal()});
        db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                new Object[] {count, source, reason.ordinal()});
    }

    /** Hands the cursor to reader and closes it. */
    public static Object readCursor(Cursor cursor, Function<Cursor, Object> reader) {
        try {
            return reader.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** One entry per transport that has stored events. */
    public Iterable<LogEvent> loadEvents(ChannelDispatcher filter) {
        List<LogEvent> events = new ArrayList<>();
        readCursor(getDatabase().rawQuery("SELECT DISTINCT transport_name FROM events", new String[0]), cursor -> {
            while (cursor.moveToNext()) {
                events.add(new LogEvent(cursor.getString(0)));
            }
            return null;
        });
        return events;
    }
}
