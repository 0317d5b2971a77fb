package ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.p_2;

/**
 * Stands for AndroidX's ComponentActivity as far as the app uses it: an Activity that owns a
 * lifecycle and moves it to CREATED in onCreate and to DESTROYED in onDestroy.
 */
public class BaseActivity extends Activity {
    public final p_2 lifecycle = new p_2();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.moveTo(2);
    }

    @Override
    protected void onDestroy() {
        lifecycle.moveTo(0);
        super.onDestroy();
    }
}
