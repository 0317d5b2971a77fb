package app.platform

import android.net.VpnService
import app.core.VpnError
import app.core.VpnException
import bridge.ServiceSubscriber4

/** Readies the device for a start: the notification permission, and the VPN consent. */
open class ServiceSubscriber2 : ServiceSubscriber4() {
    suspend fun prepareService() {
    }

    /** With [enable] (VPN mode) the user's VPN consent must have been given. */
    fun configure(enable: Boolean): Result<Unit> = runCatching {
        if (enable && VpnService.prepare(context) != null)
            throw VpnException(VpnError.VPN_PERMISSION_DENIED, null)
    }
}
