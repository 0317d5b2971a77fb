package app.dispatch;

/** Stands for the measurement library's source of config values. */
public interface ConfigSource {
}
