package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener;

/** Stands for the Flutter activity binding: its activity, and its permission result listeners. */
public class ActivityPluginBinding {
    private final List<RequestPermissionsResultListener> listeners = new ArrayList<>();

    private final Activity activity;

    public ActivityPluginBinding() {
        this(null);
    }

    public ActivityPluginBinding(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void addRequestPermissionsResultListener(RequestPermissionsResultListener listener) {
        listeners.add(listener);
    }

    /** Hands a permission result to the listeners until one takes it. */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (RequestPermissionsResultListener listener : new ArrayList<>(listeners)) {
            if (listener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                return true;
            }
        }
        return false;
    }
}
