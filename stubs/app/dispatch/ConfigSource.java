package app.dispatch;

/** Stands for the measurement library's source of config values; it holds no package's values. */
public class ConfigSource {
}
