package ie;

import android.content.Context;

import io.flutter.embedding.engine.FlutterEngine;

/** Short name for {@link FlutterEngine}: d its plug-ins, c its Dart executor, a() destroy. */
public class c_2 extends FlutterEngine {
    /** Read before an engine is built; the stand-in keeps no value in it. */
    public static long y;

    public final e_2 d;
    public final je.b_2 c;

    public c_2(Context context, String[] args, io.flutter.plugin.platform.s_2 platformViews,
            boolean automaticallyRegisterPlugins, boolean waitForRestorationData) {
        super(context, args, platformViews, automaticallyRegisterPlugins, waitForRestorationData);
        d = getPlugins();
        c = getDartExecutor();
    }

    public void a() {
        destroy();
    }
}
