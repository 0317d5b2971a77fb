/*
 * Runs a bound Android service whose lifecycle is driven through ServiceOps. startUp() runs the
 * StartupSteps sequence, which logs and shows the service notification while collecting teardown
 * actions. tearDown() runs those actions and then stops the service. onCreate and onDestroy log
 * and report lifecycle events, and onLowMemory forces a core GC only when the core reports ready.
 */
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
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import common.showServiceNotification
import kotlinx.coroutines.Dispatchers
import lifecycle.StartupSteps

class CommonService : Service(), ServiceOps, CoroutineScope {

    private val scope = CoroutineScope(
        Dispatchers.Default
    )

    // Startup steps run by startUp(); each step registers its teardown, which tearDown() runs in reverse.
    private val serviceManager = StartupSteps(
        { teardown: ArrayList<suspend () -> Unit> ->
            AppHolder.log("Service start")
            teardown.add { AppHolder.log("Service stop") }
            showServiceNotification(this, teardown)
        },
        ArrayList()
    )

    /**
     * One binder instance is created per service and returned from every onBind call.
     */
    private val binder: CommonServiceBinder =
        CommonServiceBinder(this)

    override suspend fun tearDown() {
        serviceManager.teardown()
        // stopSelf comes only after teardown finishes, so the logging and notification steps are
        // undone first.
        stopSelf()
    }

    override suspend fun startUp() {
        serviceManager.start("CommonService") { stopSelf() }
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
        // The destroy event is reported before super.onDestroy, while the service is still alive.
        ServiceEvents.report(ServiceAction.SERVICE_DESTROYED)
        super.onDestroy()
    }

    override fun onLowMemory() {
        if (!CameraCoroutine.isCoreReady()) {
            AppHolder.log("GatedCore: core not ready, rejecting forceGC")
        } else {
            // When the core is not ready, the call is skipped, but super.onLowMemory still runs in
            // both cases.
            Core.forceGC()
        }
        super.onLowMemory()
    }
}
