package u9;

import io.flutter.plugin.common.MethodChannel;

/** Stands for the plug-in helper that calls a Dart method on a channel without waiting for its answer. */
public final class m0_2 {
    private m0_2() {
    }

    public static void c(MethodChannel channel, String method, Object argument) {
        channel.invokeMethod(method, argument, null);
    }
}
