package app.dispatch;

/**
 * Stands for the measurement library's config: flags read per package. This config holds no
 * package's values, so each flag answers its default.
 */
public class MeasurementConfig {
    public ConfigSource source;
    public Object uploadSettings;
    public boolean skipEngagement;

    public boolean skipsEngagement() {
        return skipEngagement;
    }

    public boolean isEnabled(String packageName, Flag flag) {
        return (Boolean) flag.get(null);
    }

    public long getLong(String packageName, Flag flag) {
        return (Long) flag.get(null);
    }
}
