package com.zenvonor.client.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.acceptance.CommonServiceBinder
import app.acceptance.ServiceOps
import bridge.ServiceEvents
import app.camera.CameraCoroutine
import com.zenvonor.client.core.Core
import diagnostics.AppHolder
import diagnostics.ServiceAction
import diagnostics.ServiceStartException
import diagnostics.VpnError
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import lifecycle.CardViewHolder

class CommonService : Service(), ServiceOps, CoroutineScope {

    private val scope = CoroutineScope(
        Dispatchers.Default
    )

    // Startup steps run by disconnect(); each step registers its teardown, which connect() runs in reverse.
    private val serviceManager = CardViewHolder(
        { teardown: ArrayList<suspend () -> Unit> ->
            AppHolder.log("Service start")
            teardown.add { AppHolder.log("Service stop") }
        },
        ArrayList()
    )

    private val binder: CommonServiceBinder =
        CommonServiceBinder(this)

    override suspend fun connect() {
        withContext(NonCancellable) {
            // Teardown runs in reverse registration order, so the last step started is the first
            // stopped. NonCancellable lets every step finish even if the caller is cancelled.
            for (step in serviceManager.items.asReversed()) {
                step()
            }
            // Clearing the list means a repeated call finds nothing to tear down twice.
            serviceManager.items.clear()
        }
        stopSelf()
    }

    override suspend fun disconnect() {
        try {
            withContext(Dispatchers.IO) {
                // The startup block receives the service's own items list, so every teardown it
                // registers is kept for connect().
                serviceManager.block(serviceManager.items)
            }
        } catch (cause: Throwable) {
            // A ServiceStartException passes through unchanged. A LinkageError maps to
            // CORE_UNAVAILABLE, and any other failure maps to SERVICE_START_FAILED, keeping the
            // original cause.
            val error = when (cause) {
                is ServiceStartException -> cause
                is LinkageError -> ServiceStartException(
                    VpnError.CORE_UNAVAILABLE,
                    cause
                )

                else -> ServiceStartException(VpnError.SERVICE_START_FAILED, cause)
            }
            // The logged stack trace is that of the original cause, not the wrapper.
            val message = "CommonService start failed: code=" + error.reason.code + "\n" +
                    cause.stackTraceToString()
            AppHolder.log(message)
            // NonCancellable keeps a cancellation from skipping stopSelf(); the mapped error is
            // still rethrown to the caller.
            withContext(NonCancellable) {
                stopSelf()
            }
            throw error
        }
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onBind(intent: Intent): IBinder = binder

    override fun onCreate() {
        super.onCreate()
        // Make sure the core has an application context even if nothing set it before.
        if (CameraCoroutine.appContext == null) {
            CameraCoroutine.appContext = applicationContext
        }
        AppHolder.log("Service create")

        ServiceEvents.report(ServiceAction.SERVICE_CREATED)
    }

    override fun onDestroy() {
        AppHolder.log("Service destroy")
        ServiceEvents.report(ServiceAction.SERVICE_DESTROYED)
        super.onDestroy()
    }

    override fun onLowMemory() {
        // forceGC is called only when the core reports ready; otherwise the callback just logs.
        if (!CameraCoroutine.isCoreReady()) {
            AppHolder.log("GatedCore: core not ready, rejecting forceGC")
        } else {
            Core.forceGC()
        }
        super.onLowMemory()
    }
}
