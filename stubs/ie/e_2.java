package ie;

import java.util.LinkedHashMap;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;

/**
 * Stands for Flutter's plug-in registry of an engine: a() adds and attaches a plug-in, get finds
 * the one of a class (or a subclass of it); attachToActivity gives the ActivityAware plug-ins the
 * host activity.
 */
public class e_2 {
    private final FlutterEngine engine;
    private final Map<Class<?>, FlutterPlugin> plugins = new LinkedHashMap<>();
    private d_2 activityBinding;

    public e_2(FlutterEngine engine) {
        this.engine = engine;
    }

    public void a(FlutterPlugin plugin) {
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
    public d_2 attachToActivity(android.app.Activity activity) {
        detachFromActivity();
        activityBinding = new d_2(activity);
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
