package app.service

import app.acceptance.IRemote
import app.client.RemoteClient
import app.core.AppHolder
import app.core.VpnError
import app.core.VpnException
import com.zenvonor.client.service.models.VpnOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/** ServiceController's side of the fallback engine and of RemoteService, reached through IRemote. */
object ServiceRepository {
    fun client(): RemoteClient = RemoteClient

    /** Builds the fallback engine with its plug-ins and runs "_service"; a failure releases it. */
    suspend fun launchService() = withContext(Dispatchers.Main) {
        try {
            (ServiceBootstrapTask(2, null, 0) as suspend CoroutineScope.() -> Unit)(this)
        } catch (error: Exception) {
            AppHolder.log("Service engine failed to start: $error")
            // Releases the engine and clears the start request, so a later start may build it again.
            (SessionCheckTask(2, null, 3) as suspend (Any?) -> Any?)(null)
        }
    }

    /** Releases the fallback engine. */
    suspend fun destroyEngine(): Any? = (SessionCheckTask(2, null, 2) as suspend (Any?) -> Any?)(null)

    suspend fun awaitConnection(): IRemote = client().prepare()

    /** Calls [block] on RemoteService's IRemote; [method] names the call in a failure's log line. */
    @JvmName("invokeMethod")
    suspend fun <T> invokeMethod(method: String?, block: (suspend (IRemote) -> T)?): Result<T> = runCatching {
        block!!(awaitConnection())
    }.onFailure { AppHolder.log("Remote call $method failed: $it") }

    /** The time RemoteService's engine started, 0 when it is not running. */
    suspend fun queryRuntime(): Long =
        invokeMethod("getTimestamp", SessionCheckTask(2, null, 0) as suspend (IRemote) -> Any?).getOrThrow() as Long

    @JvmName("fetchState")
    suspend fun fetchState(): Result<Int> =
        invokeMethod("getState", SessionCheckTask(2, null, 1) as suspend (IRemote) -> Any?).map { it as Int }

    @JvmName("requestData")
    suspend fun requestData(callId: Int): Result<Int> = invokeMethod("queryValue") { it.queryValue(callId) }

    @JvmName("setActive")
    suspend fun setActive(enabled: Boolean): Result<Unit> = invokeMethod("setKillSwitch") { it.setKillSwitch(enabled) }

    @JvmName("showNotification")
    suspend fun showNotification(): Result<Unit> = invokeMethod("showNotification") { it.showNotification(null) }

    /**
     * Starts the engine with [options]; its runtime, [previousRuntime] when that is set. A start
     * that reports an error code fails with that code.
     */
    @JvmName("startEngine")
    suspend fun startEngine(options: VpnOptions, previousRuntime: Long): Result<Long> = invokeMethod("startVpn") { remote ->
        val result = suspendCancellableCoroutine<Any?> {
            remote.startVpn(options, previousRuntime, StartResultBinder(it))
        } as StartCallbackResult
        result.errorCode?.let { code ->
            throw VpnException(VpnError.values().firstOrNull { it.reasonCode() == code } ?: VpnError.SERVICE_START_FAILED, null)
        }
        result.runtime
    }

    /** Stops the engine; RemoteService answers through the result callback when it has. */
    @JvmName("stopEngine")
    suspend fun stopEngine(): Result<Unit> = invokeMethod("registerResultCallback") { remote ->
        suspendCancellableCoroutine<Any?> { remote.registerResultCallback(ResultBinder(it)) }
        Unit
    }
}
