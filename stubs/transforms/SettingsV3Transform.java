package transforms;

import app.dispatch.DefaultLinkResolver;
import org.json.JSONException;
import org.json.JSONObject;
import settings.Settings;

/** Stands for Crashlytics' settings transform of version 3, which reads the cache duration from the JSON. */
public class SettingsV3Transform extends DefaultSettingsTransform {
    public SettingsV3Transform(int version) {
        super(version);
    }

    @Override
    public Settings buildFromJson(DefaultLinkResolver currentTime, JSONObject json) throws JSONException {
        return new Settings(version, json.optInt("cache_duration", DEFAULT_CACHE_DURATION_SECONDS));
    }
}
