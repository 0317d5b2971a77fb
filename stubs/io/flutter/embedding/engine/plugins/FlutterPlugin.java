package io.flutter.embedding.engine.plugins;

import android.content.Context;

/** Stands for Flutter's plug-in interface and the binding an engine hands its plug-ins. */
public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    class FlutterPluginBinding {
        private final Context applicationContext;
        private final je.b_2 binaryMessenger;

        public FlutterPluginBinding(Context applicationContext, je.b_2 binaryMessenger) {
            this.applicationContext = applicationContext;
            this.binaryMessenger = binaryMessenger;
        }

        public Context getApplicationContext() {
            return applicationContext;
        }

        public je.b_2 getBinaryMessenger() {
            return binaryMessenger;
        }
    }
}
