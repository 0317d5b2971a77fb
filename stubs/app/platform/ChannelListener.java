package app.platform;

import android.database.Cursor;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import dropstats.DropReason;
import dropstats.EventDropCounts;

/** Stand-in for the event transport's drop-count reader (made-up name): rows of log source, reason and count into the metrics. */
public final class ChannelListener implements Function<Cursor, Object> {
    public final Object store;
    public final HashMap<String, Map<DropReason, Long>> counts;
    public final Object builder;
    public final int kind;

    public ChannelListener(Object store, HashMap counts, Object builder, int kind) {
        this.store = store;
        this.counts = counts;
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            // Reasons are looked up by ordinal, so an unknown reason number throws here; the
            // transport library reads it as an unknown reason.
            counts.computeIfAbsent(cursor.getString(0), source -> new HashMap<>())
                    .put(DropReason.values()[cursor.getInt(1)], cursor.getLong(2));
        }
        return new EventDropCounts(counts);
    }
}
