package io.flutter.plugin.common;

/** Stands for Flutter's plug-in registry as far as the app uses it: its permission result listener. */
public interface PluginRegistry {
    interface RequestPermissionsResultListener {
        boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
