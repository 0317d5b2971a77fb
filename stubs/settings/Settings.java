package settings;

/** Stands for Crashlytics' settings: the version they were read as and how long they may be cached. */
public class Settings {
    public final int settingsVersion;
    public final int cacheDurationSeconds;

    public Settings(int settingsVersion, int cacheDurationSeconds) {
        this.settingsVersion = settingsVersion;
        this.cacheDurationSeconds = cacheDurationSeconds;
    }
}
