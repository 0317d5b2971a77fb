/*
 * Binds one background service and exposes its startup outcome through the ready flow. connect
 * binds; onServiceConnected pulls ServiceOps from either binder type and runs startUp on the
 * default dispatcher, storing success or failure. awaitReady rebinds when unbound and waits on
 * that flow, and disconnect tears down then unbinds; bound and ready are shared by binder
 * callbacks and coroutines.
 */
package common

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import app.acceptance.CommonServiceBinder
import app.acceptance.ServiceOps
import app.acceptance.VpnServiceBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Binds [intent] and, once bound, runs the service's startup steps (its startUp(), see
 * CommonService); [onDisconnected] hears when the service goes away, [onMessage] when it comes up.
 */
class ServiceConnector(
    private val intent: Intent,
    private val onDisconnected: (String) -> Unit,
    private val onMessage: (String) -> Unit,
) : ConnectionState, ServiceConnection {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val ready = MutableStateFlow<Result<ServiceOps>?>(null)

    @Volatile
    private var bound = false

    override val state: Int
        get() = when {
            // A stored failure never reads as STARTED; with the binding held it is STARTING.
            ready.value?.isSuccess == true -> ConnectionState.STARTED
            bound -> ConnectionState.STARTING
            else -> ConnectionState.STOPPED
        }

    override fun connect() {
        // A null application or a rejected bindService leaves bound false.
        bound = app.core.AppHolder.application?.bindService(intent, this, Context.BIND_AUTO_CREATE) == true
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // A binder of neither type stores nothing, so awaitReady waits until its timeout.
        val ops: ServiceOps = (binder as? CommonServiceBinder)?.service
            ?: (binder as? VpnServiceBinder)?.service ?: return
        onMessage("${name?.className} connected")
        // A failed startup unbinds, so the next awaitReady binds again and reruns the startup.
        scope.launch { ready.value = runCatching { ops.startUp(); ops }.onFailure { disconnect() } }
    }

    /** Only a connection still bound is lost; one the app has unbound reports nothing. */
    override fun onServiceDisconnected(name: ComponentName?) {
        if (!bound) return
        ready.value = null
        onDisconnected("${name?.className} disconnected")
    }

    override suspend fun awaitReady(timeoutMs: Long, predicate: (ServiceOps) -> Boolean): Result<ServiceOps> =
        runCatching {
            if (!bound) {
                ready.value = null
                connect()
            }
            withTimeout(timeoutMs) {
                // A failure ends the wait whatever the predicate says; a success that fails the
                // predicate keeps waiting for a later value.
                ready.filterNotNull().first { it.isFailure || predicate(it.getOrThrow()) }
            }.getOrThrow()
        }

    override suspend fun disconnect() {
        val ops = ready.value?.getOrNull()
        // ready is cleared before teardown so state stops reporting STARTED at once.
        ready.value = null
        try {
            ops?.tearDown()
        } finally {
            if (bound) {
                bound = false
                app.core.AppHolder.application?.unbindService(this)
            }
        }
    }
}
