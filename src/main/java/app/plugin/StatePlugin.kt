package app.plugin

import app.camera.collectServiceState
import app.core.AppHolder
import bridge.ServiceChannelPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The fallback engine's plug-in that, while attached, sends each service state to Dart as "runState". */
class StatePlugin : ServiceChannelPlugin() {
    private var job: Job? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        super.onAttachedToEngine(binding)
        job = AppHolder.launch { collectServiceState(this@StatePlugin) }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        job?.cancel()
        job = null
        super.onDetachedFromEngine(binding)
    }
}
