package app.config;

import java.util.Map;

import kotlinx.coroutines.flow.Flow;

/** Stands for a preferences data store holder: the store's data flow of stored preferences. */
public class ConfigDataHolder {
    public final DataStore dataStore;

    public ConfigDataHolder(Flow<Preferences> data) {
        this.dataStore = new DataStore(data);
    }

    public static class DataStore {
        public final Flow<Preferences> data;

        DataStore(Flow<Preferences> data) {
            this.data = data;
        }
    }

    public static class Preferences {
        private final Map<Object, Object> values;

        public Preferences(Map<Object, Object> values) {
            this.values = values;
        }

        public Map<Object, Object> asMap() {
            return values;
        }
    }
}
