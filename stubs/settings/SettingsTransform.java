package settings;

import app.dispatch.DefaultLinkResolver;
import org.json.JSONException;
import org.json.JSONObject;

/** Stands for Crashlytics' settings transform from JSON. */
public interface SettingsTransform {
    Settings buildFromJson(DefaultLinkResolver currentTime, JSONObject json) throws JSONException;
}
