package ie;

import java.util.LinkedHashMap;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;

/**
 * Stands for Flutter's plug-in registry of an engine: a() adds and attaches a plug-in, get finds
 * the one of a class (or a subclass of it).
 */
public class e_2 {
    private final FlutterEngine engine;
    private final Map<Class<?>, FlutterPlugin> plugins = new LinkedHashMap<>();

    public e_2(FlutterEngine engine) {
        this.engine = engine;
    }

    public void a(FlutterPlugin plugin) {
        if (plugins.containsKey(plugin.getClass())) {
            return;
        }
        plugins.put(plugin.getClass(), plugin);
        plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(engine.getContext(), engine.getDartExecutor()));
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
        for (FlutterPlugin plugin : plugins.values()) {
            plugin.onDetachedFromEngine(new FlutterPlugin.FlutterPluginBinding(engine.getContext(), engine.getDartExecutor()));
        }
        plugins.clear();
    }
}
