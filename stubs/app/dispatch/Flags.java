package app.dispatch;

/** Stands for the measurement library's flags used here. */
public final class Flags {
    public static Flag TRIGGER_URI_TTL;
    public static Flag SGTM_BATCH_UPLOAD;
    public static Flag SGTM_UPLOAD_LATENCY;
    public static Flag UPLOAD_DELAY;

    private Flags() {
    }
}
