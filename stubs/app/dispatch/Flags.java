package app.dispatch;

/** Stands for the measurement library's flags used here: each answers its override, or its default when given none. */
public final class Flags {
    public static Flag TRIGGER_URI_TTL = withDefault(86_400_000L);
    public static Flag SGTM_BATCH_UPLOAD = withDefault(false);
    public static Flag SGTM_UPLOAD_LATENCY = withDefault(5_000L);
    public static Flag UPLOAD_DELAY = withDefault(60_000L);

    private Flags() {
    }

    private static Flag withDefault(Object defaultValue) {
        return override -> override != null ? override : defaultValue;
    }
}
