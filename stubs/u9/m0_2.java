package u9;

/** Stands for the plug-in helper that calls a Dart method on a channel without waiting for its answer. */
public final class m0_2 {
    private m0_2() {
    }

    public static void c(se.p_2 channel, String method, Object argument) {
        channel.invokeMethod(method, argument, null);
    }
}
