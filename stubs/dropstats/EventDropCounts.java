package dropstats;

import java.util.Map;

/** Stand-in for the event transport's client metrics (made-up name): dropped-event counts by log source and reason. */
public class EventDropCounts {
    public static final int defaultValue = 0;
    public final Map<String, Map<DropReason, Long>> counts;

    public EventDropCounts(Map<String, Map<DropReason, Long>> counts) {
        this.counts = counts;
    }
}
