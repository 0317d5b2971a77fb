/*
 * Robolectric tests of the power monitor that RemoteService starts and of the notification
 * permission step in a service start. The monitor's CallbackAdapter receiver is registered on
 * create and removed on destroy. It passes idle mode to Core only when CoreLoader.goResult lets
 * the core gate open. The permission tests drive ServicePreparer and ServiceController.start
 * against the main screen, checking request code 1002, that the request is made on the first start
 * only, and that a recreated screen asks again. tearDown resets goResult and the core's suspended
 * flag after each test.
 */
package app.platform

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Looper
import android.os.PowerManager
import app.camera.CallbackAdapter
import app.core.AppHolder
import app.plugin.EventPlugin
import app.service.ServiceController
import com.zenvonor.client.MainActivity
import com.zenvonor.client.core.Core
import com.zenvonor.client.core.CoreLoader
import com.zenvonor.client.service.RemoteService
import common.ServiceStartException
import common.VpnError
import io.flutter.embedding.engine.FlutterEngine
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import verification.VerificationResult
import verification.VerificationStatus

/** J15 and J16: the power monitor behind the core gate, and the notification permission. */
@RunWith(RobolectricTestRunner::class)
class DeviceStateTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Clearing goResult and setting suspended back to false keep one test's gate and core
        // state from reaching the next test.
        CoreLoader.goResult = null
        Core.suspended(false)
    }

    /**
     * Polls for up to 10 seconds and idles the main looper on each pass, so work posted to the
     * main thread runs. Past the deadline it fails with timed out.
     */
    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /**
     * Counts log lines under AppHolder.TAG where the gate turned a suspended call away because the
     * core was not ready.
     */
    private fun rejections() = ShadowLog.getLogsForTag(AppHolder.TAG).count { it.msg == "GatedCore: core not ready, rejecting suspended" }

    @Test
    fun powerMonitorPassesIdleModeToTheCoreOnlyBehindTheGate() {
        val service = Robolectric.buildService(RemoteService::class.java).create()
        // Waits for the monitor's receiver to be registered before any power change is sent.
        await { shadowOf(app).registeredReceivers.any { it.broadcastReceiver is CallbackAdapter } }
        val power = shadowOf(app.getSystemService(PowerManager::class.java))
        power.setIsInteractive(false)

        // Entering idle mode broadcasts its change; the gate is closed.
        CoreLoader.goResult = VerificationResult(VerificationStatus.MISMATCH, null, 6)
        power.setIsDeviceIdleMode(true)
        await { rejections() > 0 }
        assertFalse(Core.isSuspended)

        // Mask 6 sets bits 2 and 4, so both hashes are left null and only the status counts. With
        // SKIPPED the gate opens, and the screen-off broadcast reaches Core and suspends it.
        CoreLoader.goResult = VerificationResult(VerificationStatus.SKIPPED, null, 6)
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        await { Core.isSuspended }

        // The monitor stops with the service.
        service.destroy()
        await { shadowOf(app).registeredReceivers.none { it.broadcastReceiver is CallbackAdapter } }
    }

    @Test
    fun notificationPermissionFinishesAtOnceBelowApi33() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is forced to 32 and restored in finally. Below API 33 POST_NOTIFICATIONS is not
        // a runtime permission, so prepareService should finish without a request.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
        try {
            val engine = FlutterEngine(app)
            engine.plugins.add(EventPlugin())
            engine.plugins.attachToActivity(activity)
            // prepareService runs in AppHolder's scope. Finishing with no permission requested
            // shows that nothing was asked below API 33.
            val preparing = AppHolder.async { (engine.plugins.get(ServicePreparer::class.java) as ServicePreparer).prepareService() }
            await { preparing.isCompleted }
            assertNull(shadowOf(activity).lastRequestedPermission)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    @Test
    fun theMainScreenAsksTheNotificationPermissionWithRequest1002OnTheFirstStartOnly() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            // The start suspends at the permission request, so it is still incomplete once the
            // request appears.
            val starting = AppHolder.async { ServiceController.start() }
            await { shadowOf(main.get()).lastRequestedPermission != null }
            val request = shadowOf(main.get()).lastRequestedPermission
            assertEquals(1002, request.requestCode)
            assertArrayEquals(arrayOf("android.permission.POST_NOTIFICATIONS"), request.requestedPermissions)
            assertFalse(starting.isCompleted)

            // Past the answer the start goes on, to the options the Dart side (none here) refuses.
            main.get().onRequestPermissionsResult(1002, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
            await { starting.isCompleted }
            assertEquals(VpnError.VPN_OPTIONS_INVALID, (starting.getCompleted().exceptionOrNull() as ServiceStartException).code)
            // A second start after the first answer asks nothing new. The last requested
            // permission stays the same object.
            val again = AppHolder.async { ServiceController.start() }
            await { again.isCompleted }
            assertSame(request, shadowOf(main.get()).lastRequestedPermission)
        } finally {
            main.destroy()
        }
        // Destroying the main screen leaves ServiceController without a primary engine.
        assertNull(ServiceController.primaryEngine)
    }

    @Test
    fun aRequestPendingWhenTheScreenIsRecreatedEndsAndTheNewScreenAsksAgain() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        try {
            val starting = AppHolder.async { ServiceController.start() }
            await { shadowOf(main.get()).lastRequestedPermission != null }
            // Recreating the screen ends the pending start without an answer. The fresh screen
            // must then ask again when the next start begins.
            main.recreate()
            await { starting.isCompleted }
            val again = AppHolder.async { ServiceController.start() }
            await { shadowOf(main.get()).lastRequestedPermission != null }
            // Answering request 1002 on the new screen lets the second start complete.
            main.get().onRequestPermissionsResult(1002, arrayOf("android.permission.POST_NOTIFICATIONS"), intArrayOf(PackageManager.PERMISSION_DENIED))
            await { again.isCompleted }
        } finally {
            main.destroy()
        }
    }
}
