package app.platform

import android.net.VpnService
import app.core.VpnException
import app.camera.requestNotificationPermission
import app.notify.NotificationPermissionRequester
import bridge.ServiceChannelPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import java.util.concurrent.atomic.AtomicLong
import shared.VpnAction
import util.AppIntents
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding

/** Readies the device for a start: the notification permission, and the VPN consent. */
open class ServicePreparer : ServiceChannelPlugin(), ActivityAware {
    /** Asks from the engine's activity; with none the request finishes at once. */
    private var requester = NotificationPermissionRequester(null)

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        requester = NotificationPermissionRequester(binding.activity).also { binding.addRequestPermissionsResultListener(it) }
    }

    /** A request still pending ends here as one with no activity does, so its start goes on. */
    override fun onDetachedFromActivity() {
        requester.finish()
        requester = NotificationPermissionRequester(null)
    }

    suspend fun prepareService() = requestNotificationPermission(requester)

    /**
     * With [enable] (VPN mode) the user's VPN consent is needed: when not yet given, TempActivity
     * asks for it under a new request id, and its answer on the bus decides.
     */
    suspend fun configure(enable: Boolean): Result<Unit> = runCatching {
        if (enable && VpnService.prepare(context) != null) {
            val requestId = requestIds.incrementAndGet()
            val answer = subscribers.ServicePreparer.bus.expect(requestId)
            context!!.startActivity(AppIntents.activityIntent(VpnAction.PREPARE_VPN).putExtra(REQUEST_ID, requestId))
            answer.await()?.let { throw VpnException(it, null) }
        }
    }

    companion object {
        const val REQUEST_ID = "com.zenvonor.client.prepare_vpn_request_id"

        private val requestIds = AtomicLong()
    }
}
