/*
 * Keeps an engine's plug-ins in one class; Flutter's registry is an interface, and activity
 * attachment sits on a separate control surface.
 */
package io.flutter.embedding.engine.plugins;

import java.util.LinkedHashMap;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

/**
 * Stands for Flutter's plug-in registry of an engine: add() adds and attaches a plug-in, get finds
 * the one of a class (or a subclass of it); attachToActivity gives the ActivityAware plug-ins the
 * host activity.
 */
public class PluginRegistry {
    private final FlutterEngine engine;
    private final Map<Class<?>, FlutterPlugin> plugins = new LinkedHashMap<>();
    private ActivityPluginBinding activityBinding;

    public PluginRegistry(FlutterEngine engine) {
        this.engine = engine;
    }

    public void add(FlutterPlugin plugin) {
        if (plugins.containsKey(plugin.getClass())) {
            return;
        }
        plugins.put(plugin.getClass(), plugin);
        plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(engine.getContext(), engine.getDartExecutor()));
        if (activityBinding != null && plugin instanceof ActivityAware) {
            ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
        }
    }

    /** The binding the host activity hands its permission results to. */
    public ActivityPluginBinding attachToActivity(android.app.Activity activity) {
        detachFromActivity();
        activityBinding = new ActivityPluginBinding(activity);
        for (FlutterPlugin plugin : plugins.values()) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
            }
        }
        return activityBinding;
    }

    public void detachFromActivity() {
        if (activityBinding == null) {
            return;
        }
        activityBinding = null;
        for (FlutterPlugin plugin : plugins.values()) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
        }
    }

    /**
     * Matches by isInstance, so a subclass answers too; Flutter's get looks up the exact class
     * key.
     */
    public FlutterPlugin get(Class<?> type) {
        for (FlutterPlugin plugin : plugins.values()) {
            if (type.isInstance(plugin)) {
                return plugin;
            }
        }
        return null;
    }

    public void removeAll() {
        detachFromActivity();
        for (FlutterPlugin plugin : plugins.values()) {
            plugin.onDetachedFromEngine(new FlutterPlugin.FlutterPluginBinding(engine.getContext(), engine.getDartExecutor()));
        }
        plugins.clear();
    }
}
