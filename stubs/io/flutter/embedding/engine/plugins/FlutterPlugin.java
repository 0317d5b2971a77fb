/*
 * Its binding holds only a context and DartExecutor; Flutter's also gives the engine, textures and
 * assets.
 */
package io.flutter.embedding.engine.plugins;

import android.content.Context;
import io.flutter.embedding.engine.dart.DartExecutor;

/** Stands for Flutter's plug-in interface and the binding an engine hands its plug-ins. */
public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    class FlutterPluginBinding {
        private final Context applicationContext;
        private final DartExecutor binaryMessenger;

        public FlutterPluginBinding(Context applicationContext, DartExecutor binaryMessenger) {
            this.applicationContext = applicationContext;
            this.binaryMessenger = binaryMessenger;
        }

        public Context getApplicationContext() {
            return applicationContext;
        }

        public DartExecutor getBinaryMessenger() {
            return binaryMessenger;
        }
    }
}
