package app.dispatch;

/** Stands for the measurement library's config: flags read per package. */
public abstract class MeasurementConfig {
    public ConfigSource source;
    public Object uploadSettings;

    public abstract boolean skipsEngagement();

    public abstract boolean isEnabled(String packageName, Flag flag);

    public abstract long getLong(String packageName, Flag flag);
}
