package app.dispatch;

/** Stand-in for the measurement library's worker handler (generated name). */
public class c1_2 {
    /** Called after the worker is checked; the stand-in has no queued work to hand on. */
    public void q() {
    }
}
