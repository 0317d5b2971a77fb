package se;

/**
 * Stands for Flutter's MethodChannel: a named channel whose calls the messenger carries to Dart,
 * and whose handler takes the calls Dart makes on it.
 */
public class p_2 {
    public final je.b_2 a;
    public final String b;

    public p_2(je.b_2 messenger, String name) {
        this.a = messenger;
        this.b = name;
    }

    public void invokeMethod(String method, Object arguments, o_2 callback) {
        a.send(b, method, arguments, callback);
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        a.setMethodCallHandler(b, handler);
    }

    /** Stands for MethodChannel.MethodCallHandler: the app's side of the calls Dart makes. */
    public interface MethodCallHandler {
        void onMethodCall(String method, Object arguments, o_2 result);
    }
}
