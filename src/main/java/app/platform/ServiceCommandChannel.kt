package app.platform

import app.bridge.ChannelHandler
import app.core.AppHolder
import app.service.ServiceBridge
import app.service.ServiceController
import bridge.ServiceChannelPlugin
import common.ServiceStartException
import io.flutter.embedding.engine.plugins.FlutterPlugin
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import io.flutter.plugin.common.MethodChannel

/**
 * The service channel that the controller sends "start" and "stop" on. While attached, Dart's own
 * "start" and "stop" come in on it, and a lost background service is sent to Dart as "crash".
 */
open class ServiceCommandChannel : ServiceChannelPlugin(), ChannelHandler {
    override val flutterMethodChannel: MethodChannel?
        get() = channel

    @Suppress("UNCHECKED_CAST")
    private val crash = DispatchFunction(1, this, ServiceCommandChannel::class.java, "crash", "crash(Ljava/lang/String;)V", 0, 0, 6) as (String) -> Unit

    private val start = DispatchFunction(1, ServiceController, ServiceController::class.java, "start", "start(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0, 3)

    private val stop = DispatchFunction(1, ServiceController, ServiceController::class.java, "stop", "stop(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0, 4)

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        super.onAttachedToEngine(binding)
        ServiceBridge.messageHandler = crash
        channel?.setMethodCallHandler { method, _, result ->
            val call = when (method) {
                "start" -> start
                "stop" -> stop
                else -> return@setMethodCallHandler result.notImplemented()
            }
            AppHolder.launch {
                val error = (suspendCoroutineUninterceptedOrReturn<Any?> { call(it) } as Result<*>).exceptionOrNull()
                if (error == null) result.success(null) else result.error((error as? ServiceStartException)?.code?.code ?: error.javaClass.name, error.message, null)
            }
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel?.setMethodCallHandler(null)
        // The handler goes on to the engine still attached, the primary's first, as the controller picks it.
        if (ServiceBridge.messageHandler === crash) {
            val next = listOf(ServiceController.primaryEngine, ServiceController.fallbackEngine)
                .mapNotNull { it?.plugins?.get(ServiceCommandChannel::class.java) as ServiceCommandChannel? }
                .firstOrNull { it !== this }
            ServiceBridge.messageHandler = next?.crash
        }
        super.onDetachedFromEngine(binding)
    }
}
