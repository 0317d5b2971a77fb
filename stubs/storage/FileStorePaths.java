package storage;

/** Stands for Crashlytics' file store: its files directory. */
public class FileStorePaths {
    public Object filesDir;
}
