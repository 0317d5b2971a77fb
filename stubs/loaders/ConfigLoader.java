package loaders;

import config.ConfigSource;

/** Stands for a Firebase config loader over its source. */
public class ConfigLoader {
    public final ConfigSource source;

    public ConfigLoader(ConfigSource source) {
        this.source = source;
    }
}
