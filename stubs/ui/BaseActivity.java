package ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.p_2;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

/**
 * Stands for Flutter's host activity (an AndroidX ComponentActivity as far as the app uses it): an
 * Activity that owns a lifecycle, CREATED in onCreate and DESTROYED in onDestroy, and hosts an
 * engine: made in onCreate, handed to configureFlutterEngine, attached to this activity, which hands
 * it its permission results, and destroyed after cleanUpFlutterEngine in onDestroy.
 */
public class BaseActivity extends Activity {
    public final p_2 lifecycle = new p_2();

    private FlutterEngine flutterEngine;
    private ActivityPluginBinding activityBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.moveTo(2);
        flutterEngine = new FlutterEngine(this);
        configureFlutterEngine(flutterEngine);
        activityBinding = flutterEngine.getPlugins().attachToActivity(this);
    }

    public void configureFlutterEngine(FlutterEngine engine) {
    }

    public void cleanUpFlutterEngine(FlutterEngine engine) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        activityBinding.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        lifecycle.moveTo(0);
        cleanUpFlutterEngine(flutterEngine);
        flutterEngine.destroy();
        super.onDestroy();
    }
}
