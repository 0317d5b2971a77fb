package io.flutter.plugin.common;

import io.flutter.embedding.engine.dart.DartExecutor;

/**
 * Stands for Flutter's MethodChannel: a named channel whose calls the messenger carries to Dart,
 * and whose handler takes the calls Dart makes on it.
 */
public class MethodChannel {
    public final DartExecutor a;
    public final String b;

    public MethodChannel(DartExecutor messenger, String name) {
        this.a = messenger;
        this.b = name;
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        a.send(b, method, arguments, callback);
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        a.setMethodCallHandler(b, handler);
    }

    /** Stands for MethodChannel.MethodCallHandler: the app's side of the calls Dart makes. */
    public interface MethodCallHandler {
        void onMethodCall(String method, Object arguments, Result result);
    }

    /** Stands for MethodChannel.Result: the answer to one method call. */
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}
