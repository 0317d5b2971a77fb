package transport;

import android.content.Context;
import eventclock.EventClock;
import uptime.UptimeClock;

/** Stands for the Firebase transport's context factory of a kind, with its clocks. */
public class TransportContextFactory {
    public final Context context;
    public final EventClock wallClock;
    public final UptimeClock uptimeClock;
    public final int kind;

    public TransportContextFactory(Context context, EventClock wallClock, UptimeClock uptimeClock, int kind) {
        this.context = context;
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.kind = kind;
    }
}
