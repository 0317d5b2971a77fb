package sinks;

import java.util.ArrayList;
import java.util.List;

import logevents.LogEvent;

/** Stand-in for the event transport's work scheduler (made-up name): keeps each scheduled upload. */
public class ChannelSink {
    public final List<Object[]> scheduled = new ArrayList<>();

    public void schedule(LogEvent event, int attempt, boolean force) {
        scheduled.add(new Object[] {event, attempt, force});
    }
}
