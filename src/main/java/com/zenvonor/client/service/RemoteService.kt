package com.zenvonor.client.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import app.acceptance.BoundaryAcceptanceSuite
import app.acceptance.LongrunAcceptanceSuite
import app.acceptance.RemoteServiceBinder
import app.acceptance.SelfCheckProbe
import app.acceptance.VpnConstants
import bridge.ActionBridge
import app.camera.CameraCoroutine
import app.camera.monitorService
import app.monitor.ServiceMonitor
import app.platform.DispatchFunction
import app.service.ServiceBridge
import diagnostics.AppHolder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class RemoteService : Service(), CoroutineScope {

    /**
     * SupervisorJob keeps one failing launched suite from cancelling the other suites or the
     * scope.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.Default
    )

    internal val binder: RemoteServiceBinder =
        RemoteServiceBinder(this)

    internal val resultStore = lazy {
        ConcurrentHashMap<String, Any>()
    }

    /**
     * Registers a listener for [method]; without [data] it only waits 300 ms and returns null,
     * otherwise it returns the first result received within [timeoutMs], or null.
     */
    suspend fun requestAndAwait(method: String, data: Boolean, timeoutMs: Long): Any? {
        // With unlimited capacity, trySend from the listener never fails for lack of room, and
        // results after the first stay buffered.
        val channel = Channel<Any?>(
            Channel.UNLIMITED)

        // The listener is registered before any waiting, so a result that arrives immediately is
        // still captured.
        binder.addListener(method) { result -> channel.trySend(result) }

        if (!data) {
            delay(300)
            return null
        }

        // On timeout this returns null instead of throwing TimeoutCancellationException.
        return withTimeoutOrNull(timeoutMs) {
            channel.receive()
        }
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onCreate() {
        super.onCreate()
        // Make sure the core has an application context even if nothing set it before.
        if (CameraCoroutine.appContext == null) {
            CameraCoroutine.appContext = applicationContext
        }
        // While the service runs, the device's idle mode is passed on to the core.
        launch { monitorService(ServiceMonitor(this@RemoteService)) }

        // Acceptance: trigger invokeAction probe if tagged for tracer logging
        if (Log.isLoggable(
                "ZenvoNorTracer", Log.DEBUG)) {
            launch {
                selfCheck(this@RemoteService, "startup")
                SelfCheckProbe(this@RemoteService).run()
            }
        }
        if (Log.isLoggable(
                "ZenvoNorAcceptanceBoundary", Log.DEBUG)) {
            launch {
                BoundaryAcceptanceSuite.run(this@RemoteService)
            }
        }

        if (Log.isLoggable(
                "ZenvoNorAcceptanceLongrun", Log.DEBUG)) {
            launch { LongrunAcceptanceSuite(this@RemoteService).run() }
        }
    }

    internal fun selfCheck(tag: String) = selfCheck(this, tag)

    /** Hands a lost background service's reason on to the app's ServiceBridge. */
    private val reportLost = DispatchFunction(1, null, ServiceBridge::class.java, "messageHandler", "messageHandler(Ljava/lang/String;)V", 0, 0, 2)

    /** Clears the background service's connection once it goes away, and reports why. */
    fun handleServiceDisconnected(reason: String) {
        AppHolder.log("Background service disconnected: $reason")
        VpnConstants.connectionState = null
        VpnConstants.pendingIntent = null
        VpnConstants.lastEventTime = 0L
        reportLost(reason)
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Self-check probe: sends a getIsInit request through invokeAction.
         */
        private fun selfCheck(owner: RemoteService, tag: String) {
            // A fresh random id lets the result log line be matched to its request line.
            val id = UUID.randomUUID().toString()
            val payload = "{\"id\":\"$id\",\"method\":\"getIsInit\",\"data\":null}"
            Log.d("ZenvoNorTracer",
                "self-check: ${tag} invokeAction id=${id} payload=${payload}")
            ActionBridge.invokeAction(
                payload
            ) { result ->
                Log.d("ZenvoNorTracer", "self-check: ${tag} result id=${id} result=${result}")
            }
        }
    }

    override fun onDestroy() {
        AppHolder.log("Remote service destroy")
        scope.cancel()
        super.onDestroy()
    }
}
