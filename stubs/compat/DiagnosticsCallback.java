package compat;

/** Stands for AndroidX profile installer's diagnostics callback (AAR only). */
public interface DiagnosticsCallback {
    void onProfileCompressed();

    void onResultReceived(int code, Object data);
}
