package io.flutter.embedding.engine.dart;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

/**
 * Stands for Flutter's DartExecutor, the engine's messenger: executeDartEntrypoint() runs an entrypoint and send()
 * carries a channel's call; both go to the engine's Dart side ({@link FlutterEngine#dartSide}).
 * The Dart side's calls come in through handleMessageFromDart, to the channel's handler.
 */
public class DartExecutor {
    private final FlutterEngine engine;
    private String entrypoint;
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new ConcurrentHashMap<>();

    public DartExecutor(FlutterEngine engine) {
        this.engine = engine;
    }

    public void executeDartEntrypoint(DartEntrypoint entrypoint, List<String> args) {
        if (this.entrypoint != null) {
            return;
        }
        this.entrypoint = entrypoint.dartEntrypointFunctionName;
        FlutterEngine.DartSide dart = FlutterEngine.dartSide;
        if (dart != null) {
            dart.onEntrypoint(engine, entrypoint.pathToBundle, entrypoint.dartEntrypointFunctionName);
        }
    }

    /** The entrypoint this executor runs, or null before executeDartEntrypoint(). */
    public String getEntrypoint() {
        return entrypoint;
    }

    /** A null result sends without waiting for the answer. */
    public void send(String channel, String method, Object arguments, MethodChannel.Result result) {
        FlutterEngine.DartSide dart = FlutterEngine.dartSide;
        if (engine.isDestroyed() || dart == null) {
            if (result != null) {
                result.notImplemented();
            }
        } else {
            dart.onMethodCall(engine, channel, method, arguments, result != null ? result : IGNORED);
        }
    }

    /** A null handler takes the channel's handler away. */
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** A call from the Dart side on channel; with no handler there, it is answered notImplemented. */
    public void handleMessageFromDart(String channel, String method, Object arguments, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(method, arguments, result);
        }
    }

    private static final MethodChannel.Result IGNORED = new MethodChannel.Result() {
        @Override
        public void success(Object result) {
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
        }

        @Override
        public void notImplemented() {
        }
    };

    /** Stands for Flutter's DartEntrypoint: the app bundle's path and the Dart function to run. */
    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }
    }
}
