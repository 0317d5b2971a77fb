package config;

/** Stands for a Firebase config source. */
public interface ConfigSource {
}
