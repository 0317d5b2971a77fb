package app.platform

import android.net.VpnService
import app.core.VpnError
import app.core.VpnException
import app.camera.requestNotificationPermission
import app.notify.NotificationPermissionRequester
import bridge.ServiceSubscriber4
import io.flutter.embedding.engine.plugins.activity.ActivityAware

/** Readies the device for a start: the notification permission, and the VPN consent. */
open class ServiceSubscriber2 : ServiceSubscriber4(), ActivityAware {
    /** Asks from the engine's activity; with none the request finishes at once. */
    private var requester = NotificationPermissionRequester(null)

    override fun onAttachedToActivity(binding: ie.d_2) {
        requester = NotificationPermissionRequester(binding.activity).also { binding.b.add(it) }
    }

    override fun onDetachedFromActivity() {
        requester = NotificationPermissionRequester(null)
    }

    suspend fun prepareService() = requestNotificationPermission(requester)

    /** With [enable] (VPN mode) the user's VPN consent must have been given. */
    fun configure(enable: Boolean): Result<Unit> = runCatching {
        if (enable && VpnService.prepare(context) != null)
            throw VpnException(VpnError.VPN_PERMISSION_DENIED, null)
    }
}
