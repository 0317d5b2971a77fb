package app.platform

import app.service.ChannelResultHandler
import bridge.ServiceSubscriber4
import com.google.gson.Gson
import com.zenvonor.client.service.models.VpnOptions
import kotlinx.coroutines.suspendCancellableCoroutine

/** Asks the Dart side for the VPN options. */
open class ServiceSubscriber1 : ServiceSubscriber4() {
    /**
     * The options the Dart side answers "getVpnOptions" with, as JSON; null when it answers
     * nothing, an error, or has no handler.
     */
    suspend fun fetchOptions(): VpnOptions? {
        val channel = channel ?: return null
        val answer = suspendCancellableCoroutine<Any?> { continuation ->
            channel.invokeMethod("getVpnOptions", null, ChannelResultHandler(0, zg.i_2.of(continuation)))
        }
        return (answer as? String)?.let { Gson().fromJson(it, VpnOptions::class.java) }
    }
}
