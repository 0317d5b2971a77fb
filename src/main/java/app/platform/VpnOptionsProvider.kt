package app.platform

import app.camera.requestVpnOptions
import bridge.ServiceChannelPlugin
import com.google.gson.Gson
import com.zenvonor.client.service.models.VpnOptions

/** Asks the Dart side for the VPN options. */
open class VpnOptionsProvider : ServiceChannelPlugin() {
    /**
     * The options the Dart side answers "getVpnOptions" with, as JSON; null when it answers
     * nothing, an error, or has no handler.
     */
    suspend fun fetchOptions(): VpnOptions? {
        val answer = requestVpnOptions(channel ?: return null)
        return (answer as? String)?.let { Gson().fromJson(it, VpnOptions::class.java) }
    }
}
