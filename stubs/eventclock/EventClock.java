package eventclock;

/** Stands for the Firebase transport's wall clock. */
public class EventClock {
    public long getTime() {
        return System.currentTimeMillis();
    }
}
