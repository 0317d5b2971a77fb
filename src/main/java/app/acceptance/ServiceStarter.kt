/*
 * Starts or reuses the background service connection, waits for it to be ready, and reports the
 * outcome through a callback. The intent is VpnService when VPN options are enabled and
 * CommonService otherwise. The connection is rebuilt only when that intent changes. Every failure
 * is turned into a ServiceStartException code before it is logged and reported.
 */
package app.acceptance

import com.zenvonor.client.service.CommonService
import com.zenvonor.client.service.RemoteService
import com.zenvonor.client.service.VpnService

import common.AppHolder
import common.ServiceConnector
import common.ServiceStartException
import common.VpnError

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.sync.withLock

import util.toIntent

suspend fun startBackgroundServiceAndWait(
    service: RemoteService,
    startAtMs: Long,
    startResultCallback: IStartResult,
) {
    // Intent choice, connection swap, readiness wait and reporting all run under the shared mutex,
    // so concurrent starts cannot interleave updates to connectionState and pendingIntent.
    VpnConstants.mutex.withLock {
        val currentOptions = VpnConstants.vpnOptions
        val enable = (currentOptions != null && currentOptions.enable)
        val intent = if (enable) VpnService::class.toIntent() else CommonService::class.toIntent()
        // intent 变化才重建连接：先断开旧连接，再以新 intent 建连。
        if (VpnConstants.pendingIntent?.filterEquals(intent) != true) {
            VpnConstants.connectionState?.disconnect()
            VpnConstants.connectionState = ServiceConnector(
                intent,
                service::handleServiceDisconnected,
                ::handleServiceMsgReceived,
            )
            VpnConstants.pendingIntent = intent
            VpnConstants.connectionState?.connect()
        }
        val connection = VpnConstants.connectionState
        val outcome: Result<Unit> = if (connection == null) {
            Result.failure(ServiceStartException(VpnError.SERVICE_UNAVAILABLE, null))
        } else {
            // The wait lasts up to 5000 ms. A ServiceStartException keeps its own code, a timeout
            // maps to SERVICE_START_TIMEOUT, and any other error maps to SERVICE_UNAVAILABLE, with
            // the original error kept as the cause.
            val error = connection.awaitReady(5_000L) { true }.exceptionOrNull()
            if (error == null) {
                Result.success(Unit)
            } else {
                Result.failure(
                    ServiceStartException(
                        when (error) {
                            is ServiceStartException -> error.code
                            is TimeoutCancellationException -> VpnError.SERVICE_START_TIMEOUT
                            else -> VpnError.SERVICE_UNAVAILABLE
                        },
                        error,
                    ),
                )
            }
        }
        // 成功时记录启动时刻（startAtMs 无效则取当前时间），失败记 0。
        val now = System.currentTimeMillis()
        // For example, success with startAtMs = 0 reports the current time, while a failure
        // reports 0 even when startAtMs was set.
        val endpointReported = when {
            outcome.isFailure -> 0L
            startAtMs > 0L -> startAtMs
            now > 0L -> now
            else -> 0L
        }
        VpnConstants.lastEventTime = endpointReported
        // 有错取错误码，无错则为 null。
        val failure = outcome.exceptionOrNull()
        // If a failure carries no code, SERVICE_UNAVAILABLE's reason code is used, so every
        // failure reports a non-null reason.
        val reasonCode = if (failure != null) {
            (failure as? ServiceStartException)?.code?.reasonCode() ?: VpnError.SERVICE_UNAVAILABLE.reasonCode()
        } else {
            null
        }
        if (reasonCode != null) {
            AppHolder.log(
                "Background service start failed: code=" +
                    reasonCode +
                    "\n" + failure?.stackTraceToString(),
            )
        }
        // On success the callback gets a null reason and a positive time, and on failure a reason
        // and 0. It is called while the mutex is still held.
        startResultCallback.reportStarted(reasonCode, endpointReported)
    }
}
