package bridge

import android.content.Context
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodChannel

/**
 * A plug-in on the service channel, the one method channel between the app and its Dart side
 * ("getVpnOptions", "start", "stop", "runState", "crash"); VpnOptionsProvider, ServicePreparer,
 * ServiceCommandChannel and StatePlugin extend it.
 */
open class ServiceChannelPlugin : FlutterPlugin {
    @JvmField
    var channel: MethodChannel? = null

    @JvmField
    var context: Context? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        context = binding.applicationContext
        channel = MethodChannel(binding.binaryMessenger, CHANNEL)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel = null
    }

    companion object {
        const val CHANNEL = "com.zenvonor.client/service"
    }
}
