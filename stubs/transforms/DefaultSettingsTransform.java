package transforms;

import app.dispatch.DefaultLinkResolver;
import org.json.JSONException;
import org.json.JSONObject;
import settings.Settings;
import settings.SettingsTransform;

/** Stands for Crashlytics' settings transform of a version: version 2 gives the default settings whatever the JSON holds. */
public class DefaultSettingsTransform implements SettingsTransform {
    public static final int DEFAULT_CACHE_DURATION_SECONDS = 3600;
    public final int version;

    public DefaultSettingsTransform(int version) {
        this.version = version;
    }

    @Override
    public Settings buildFromJson(DefaultLinkResolver currentTime, JSONObject json) throws JSONException {
        return new Settings(version, DEFAULT_CACHE_DURATION_SECONDS);
    }
}
