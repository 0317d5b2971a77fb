package je;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Stands for Flutter's DartExecutor, the engine's messenger: c() runs an entrypoint and send()
 * carries a channel's call; both go to the engine's Dart side ({@link FlutterEngine#dartSide}).
 * The Dart side's calls come in through handleMessageFromDart, to the channel's handler.
 */
public class b_2 {
    private final FlutterEngine engine;
    private String entrypoint;
    private final Map<String, se.p_2.MethodCallHandler> handlers = new ConcurrentHashMap<>();

    public b_2(FlutterEngine engine) {
        this.engine = engine;
    }

    public void c(a_2 entrypoint, List<String> args) {
        if (this.entrypoint != null) {
            return;
        }
        this.entrypoint = entrypoint.b;
        FlutterEngine.DartSide dart = FlutterEngine.dartSide;
        if (dart != null) {
            dart.onEntrypoint(engine, entrypoint.a, entrypoint.b);
        }
    }

    /** The entrypoint this executor runs, or null before c(). */
    public String getEntrypoint() {
        return entrypoint;
    }

    /** A null result sends without waiting for the answer. */
    public void send(String channel, String method, Object arguments, se.o_2 result) {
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
    public void setMethodCallHandler(String channel, se.p_2.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** A call from the Dart side on channel; with no handler there, it is answered notImplemented. */
    public void handleMessageFromDart(String channel, String method, Object arguments, se.o_2 result) {
        se.p_2.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(method, arguments, result);
        }
    }

    private static final se.o_2 IGNORED = new se.o_2() {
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
}
