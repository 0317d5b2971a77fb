/*
 * Drives the service controller under Robolectric against a recording Dart side. setUp logs every
 * entrypoint and method call into `dart`, answers only "getVpnOptions", and binds RemoteService
 * and CommonService to the binders their real onBind returns. Each test launches the service and
 * then starts or stops it through dispatchAction, the Dart channel, autoStart or start. It then
 * checks ServiceController.state, the run time and what Dart was told. The run and await helpers
 * pump the main looper so that work on AppHolder's scope can finish. tearDown destroys the
 * fallback engine and disconnects the client so that no test inherits another's engine or
 * connection.
 */
package app.service

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Looper
import app.acceptance.VpnConstants
import app.client.RemoteClient
import app.core.AppHolder
import app.plugin.ChannelPlugin
import app.plugin.EventPlugin
import app.plugin.ServicePlugin
import app.plugin.StatePlugin
import bridge.ServiceChannelPlugin
import com.zenvonor.client.MainActivity
import com.zenvonor.client.TempActivity
import com.zenvonor.client.service.CommonService
import com.zenvonor.client.service.RemoteService
import com.zenvonor.client.service.models.VpnOptions
import common.ServiceStartException
import common.VpnError
import io.flutter.embedding.engine.FlutterEngine
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import io.flutter.plugin.common.MethodChannel

/** J11 and J12: the controller's start and stop through the fallback engine, RemoteService and CommonService. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ServiceControllerTest {
    /** What the Dart side was sent: "method:arguments", or "entrypoint:name". */
    private val dart = CopyOnWriteArrayList<String>()

    /** The Dart side's answer to "getVpnOptions"; null refuses. */
    private var options: String? = """{"enable":false,"port":7890,"systemProxy":false,"stack":"system"}"""

    @Before
    fun setUp() {
        // Every call is recorded before it is answered, so a test can await a message and also
        // check that a call was never made; any method other than getVpnOptions is answered
        // notImplemented.
        FlutterEngine.dartSide = object : FlutterEngine.DartSide {
            override fun onEntrypoint(engine: FlutterEngine, bundlePath: String, entrypoint: String) {
                dart.add("entrypoint:$entrypoint")
            }

            override fun onMethodCall(engine: FlutterEngine, channel: String, method: String, arguments: Any?, result: MethodChannel.Result) {
                dart.add("$method:$arguments")
                // Copied into a local because `options` is a mutable property, so Kotlin cannot
                // smart-cast it to non-null inside the condition.
                val answer = options
                if (method == "getVpnOptions" && answer != null) result.success(answer) else result.notImplemented()
            }
        }
        val app = RuntimeEnvironment.getApplication()
        // Registers a binder for an Intent aimed at each service class, so bindService on either
        // connects in-process to the binder that service's onBind returns.
        for (service in listOf(RemoteService::class.java, CommonService::class.java)) {
            val intent = Intent(app, service)
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                intent, ComponentName(app, service), Robolectric.buildService(service, intent).create().get().onBind(intent))
        }
    }

    @After
    fun tearDown() {
        // Done through run so the engine is destroyed on the main scope and finishes before the
        // Dart side is cleared on the next lines.
        run { ServiceController.requestDestroyEngine() }
        RemoteClient.disconnect()
        FlutterEngine.dartSide = null
    }

    /** Runs [block] on the app's main scope, letting the main looper run until it ends. */
    private fun <T> run(block: suspend () -> T): T {
        // AppHolder is used as the coroutine scope, so block runs there and not on the test
        // thread; the Deferred is polled below instead of joined because the test thread must keep
        // idling the main looper.
        val result = AppHolder.async { block() }
        await { result.isCompleted }
        // Safe only after await has seen isCompleted; getCompleted rethrows if the block failed,
        // so a failing step fails the test here.
        return result.getCompleted()
    }

    private fun await(condition: () -> Boolean) {
        // Ten seconds of polling; each pass idles the main looper and then sleeps 5 ms, giving
        // other threads time to move before the condition is checked again.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // A last idle drains whatever was posted by the step that made the condition true, so
        // assertions after await see it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun toggleStartsThenStopsThroughTheFallbackEngine() {
        run { ServiceRepository.launchService() }
        // From STOP, dispatchAction starts the service; the first toggle must end in START with a
        // positive run time.
        run { ServiceController.dispatchAction() }
        assertEquals(ServiceState.START, ServiceController.state.value)
        assertTrue(run { ServiceController.getRunTime() } > 0L)
        // runState reaches Dart asynchronously, so it is awaited rather than asserted at once;
        // "getVpnOptions:null" shows the options were requested with no arguments.
        await { "runState:START" in dart }
        assertTrue(dart.contains("getVpnOptions:null"))

        // The second toggle stops the service: the state is STOP, the run time resets to 0, and
        // the last thing Dart hears is "runState:STOP".
        run { ServiceController.dispatchAction() }
        assertEquals(ServiceState.STOP, ServiceController.state.value)
        assertEquals(0L, run { ServiceController.getRunTime() })
        await { dart.last() == "runState:STOP" }
    }

    @Test
    fun dartStartsAndStopsOnTheChannelAndALostServiceIsSentAsCrash() {
        run { ServiceRepository.launchService() }
        val answers = CopyOnWriteArrayList<String?>()
        // Sends `method` on the service channel into the fallback engine as if Dart had called it,
        // and records the reply as "<method> ok", "<method> <errorCode>" or "<method> none".
        val dartCalls = { method: String ->
            ServiceController.fallbackEngine!!.dartExecutor.handleMessageFromDart(ServiceChannelPlugin.CHANNEL, method, null, object : MethodChannel.Result {
                override fun success(result: Any?) { answers.add("$method ok") }
                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { answers.add("$method $errorCode") }
                override fun notImplemented() { answers.add("$method none") }
            })
        }
        dartCalls("start")
        await { answers.size == 1 }
        assertEquals(listOf("start ok"), answers)
        assertEquals(ServiceState.START, ServiceController.state.value)

        // The main screen opens and closes; then CommonService goes away while it runs: the controller stops and Dart hears why.
        Robolectric.buildActivity(MainActivity::class.java).setup().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        (VpnConstants.connectionState as ServiceConnection).onServiceDisconnected(ComponentName(RuntimeEnvironment.getApplication(), CommonService::class.java))
        await { dart.any { it.startsWith("crash:") } }
        // The crash text is the service's class name followed by " disconnected".
        assertEquals("crash:${CommonService::class.java.name} disconnected", dart.first { it.startsWith("crash:") })
        assertEquals(ServiceState.STOP, ServiceController.state.value)
        assertEquals(0L, run { ServiceController.getRunTime() })

        // Started again, a stop from Dart is no crash; a second start while running is refused.
        dartCalls("start")
        await { answers.size == 2 }
        // Sent while the second start is still running, so it is answered with
        // SERVICE_START_IN_PROGRESS; the stop that follows is an ordinary stop, and the crash
        // count stays at 1.
        dartCalls("start")
        dartCalls("stop")
        await { answers.size == 4 }
        assertEquals(listOf("start ok", "start ok", "start SERVICE_START_IN_PROGRESS", "stop ok"), answers)
        assertEquals(ServiceState.STOP, ServiceController.state.value)
        assertEquals(1, dart.count { it.startsWith("crash:") })
    }

    @Test
    fun autoStartJoinsAnEngineAlreadyRunning() {
        // Starts the engine directly with options equal to those the Dart side would give; the
        // controller is not told, so its state is still STOP.
        val runtime = run { ServiceRepository.startEngine(VpnOptions(false, 7890, false, "system"), 0L) }.getOrThrow()
        assertEquals(ServiceState.STOP, ServiceController.state.value)
        // autoStart finds the running engine and adopts it: the state turns START and the run time
        // equals the one startEngine returned, not a new one.
        run { ServiceController.autoStart() }
        await { ServiceController.state.value == ServiceState.START }
        assertEquals(runtime, run { ServiceController.getRunTime() })
        run { ServiceController.dispatchAction() }
        assertEquals(ServiceState.STOP, ServiceController.state.value)
    }

    @Test
    fun refusedOptionsLeaveTheServiceStopped() {
        // With no options the Dart side answers notImplemented, and start fails with
        // VPN_OPTIONS_INVALID without leaving STOP.
        options = null
        run { ServiceRepository.launchService() }
        val error = run { ServiceController.start() }.exceptionOrNull()
        assertEquals(VpnError.VPN_OPTIONS_INVALID, (error as ServiceStartException).code)
        assertEquals(ServiceState.STOP, ServiceController.state.value)
    }

    @Test
    fun vpnModeWithoutConsentAsksTempActivityAndFailsWhenDenied() {
        // enable true selects VPN mode; a non-null prepare result means consent is still needed,
        // so start has to ask through TempActivity.
        options = """{"enable":true,"port":7890,"systemProxy":false,"stack":"system"}"""
        val consent = Intent("consent")
        ShadowVpnService.setPrepareResult(consent)
        run { ServiceRepository.launchService() }
        // Started with async, not run, because start waits for the consent result, which only
        // arrives after the activity below is built and answered.
        val starting = AppHolder.async { ServiceController.start() }
        await { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val ask = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(TempActivity::class.java, ask).setup().get()
        // Cancelling the consent intent makes the pending start fail with VPN_PERMISSION_DENIED
        // and leave the state at STOP.
        shadowOf(activity).receiveResult(consent, Activity.RESULT_CANCELED, null)
        await { starting.isCompleted }
        val error = starting.getCompleted().exceptionOrNull() as ServiceStartException
        assertEquals(VpnError.VPN_PERMISSION_DENIED, error.code)
        assertEquals(ServiceState.STOP, ServiceController.state.value)
    }

    @Test
    fun toggleWhilePendingDoesNothing() {
        run { ServiceRepository.launchService() }
        // PENDING is forced by hand; dispatchAction must then change nothing and must not even ask
        // Dart for options.
        ServiceController.state.value = ServiceState.PENDING
        try {
            run { ServiceController.dispatchAction() }
            assertEquals(ServiceState.PENDING, ServiceController.state.value)
            assertFalse(dart.contains("getVpnOptions:null"))
        } finally {
            // Reset in finally so tearDown and later tests start from STOP, even if an assertion
            // above failed.
            ServiceController.state.value = ServiceState.STOP
        }
    }

    @Test
    fun notifyStartWithoutEngineBuildsTheFallbackEngine() {
        // With no engine, notifyStart builds the fallback engine, runs its "_service" entrypoint,
        // registers the four plugins checked below and sets startRequested; requestDestroyEngine
        // undoes both.
        run { ServiceController.notifyStart() }
        await { ServiceController.fallbackEngine != null && "entrypoint:_service" in dart }
        val plugins = ServiceController.fallbackEngine!!.plugins
        for (type in listOf(ServicePlugin::class.java, ChannelPlugin::class.java, EventPlugin::class.java, StatePlugin::class.java)) {
            assertNotNull(type.simpleName, plugins.get(type))
        }
        assertTrue(ServiceController.startRequested)

        run { ServiceController.requestDestroyEngine() }
        assertNull(ServiceController.fallbackEngine)
        assertFalse(ServiceController.startRequested)
    }
}
