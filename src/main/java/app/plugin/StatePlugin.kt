package app.plugin

import app.core.AppHolder
import app.service.ServiceController
import app.service.ServiceState
import app.util.ServiceUtils
import bridge.ServiceSubscriber4
import io.flutter.embedding.engine.plugins.FlutterPlugin
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The fallback engine's plug-in that, while attached, sends each service state to Dart as "runState". */
class StatePlugin : ServiceSubscriber4() {
    private var job: Job? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        super.onAttachedToEngine(binding)
        job = AppHolder.launch {
            ServiceController.state.collect { ServiceUtils.invokeMethod(channel, "runState", (it as ServiceState).name) }
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        job?.cancel()
        job = null
        super.onDetachedFromEngine(binding)
    }
}
