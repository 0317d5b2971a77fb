package app.camera;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;

import app.monitor.ServiceMonitor;

import com.zenvonor.client.core.Core;
import com.zenvonor.client.core.CoreLoader;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import verification.VerificationResult;
import verification.VerificationStatus;

@RunWith(RobolectricTestRunner.class)
public class PowerMonitorTest {
    @After
    public void reset() {
        CoreLoader.goResult = null;
        Core.suspended(false);
    }

    @Test
    public void screenOffSuspendsTheCoreOnlyWhenIdleAndScreenOnResumesIt() {
        CoreLoader.goResult = new VerificationResult(VerificationStatus.OK, "00", "00");
        Application app = RuntimeEnvironment.getApplication();
        PowerManager power = app.getSystemService(PowerManager.class);
        Job job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), Dispatchers.getUnconfined(),
                CoroutineStart.DEFAULT, new CameraCoroutine(new ServiceMonitor(app), null, 21));

        shadowOf(power).setIsInteractive(false);
        shadowOf(power).setIsDeviceIdleMode(false);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Core.isSuspended());

        shadowOf(power).setIsDeviceIdleMode(true);
        app.sendBroadcast(new Intent("android.os.action.DEVICE_IDLE_MODE_CHANGED"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Core.isSuspended());

        shadowOf(power).setIsInteractive(true);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Core.isSuspended());
        job.cancel(null);
    }
}
