package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.plugin.platform.PlatformViewsController;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.plugin.common.MethodChannel;

/**
 * Stands for Flutter's engine, a host that can't be had here. It holds the plug-ins and the Dart
 * executor; no Dart VM runs: the Dart side of every engine is played by {@link #dartSide}, which
 * the start command or a test registers.
 */
public class FlutterEngine {

    /** Plays the Dart side: the entrypoints an engine runs and the calls sent on its channels. */
    public interface DartSide {
        default void onEntrypoint(FlutterEngine engine, String bundlePath, String entrypoint) {
        }

        /** engine is the one whose channel carried the call; Dart answers or calls it back there. */
        void onMethodCall(FlutterEngine engine, String channel, String method, Object arguments, MethodChannel.Result result);
    }

    /** The Dart side of every engine; with none, a call is answered notImplemented. */
    public static volatile DartSide dartSide;

    private final Context context;
    private final PluginRegistry plugins;
    private final DartExecutor dartExecutor;
    private boolean destroyed;

    public FlutterEngine(Context context, String[] args, PlatformViewsController platformViews,
            boolean automaticallyRegisterPlugins, boolean waitForRestorationData) {
        this.context = context.getApplicationContext();
        this.dartExecutor = new DartExecutor(this);
        this.plugins = new PluginRegistry(this);
    }

    public FlutterEngine(Context context) {
        this(context, null, new PlatformViewsController(), true, false);
    }

    public Context getContext() {
        return context;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /** Detaches every plug-in; the engine takes no more calls. */
    public void destroy() {
        plugins.removeAll();
        destroyed = true;
    }
}
