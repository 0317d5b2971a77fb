package app.camera

import android.os.PowerManager
import kotlinx.coroutines.flow.FlowCollector
import service.PowerStateMonitor
import kotlin.coroutines.Continuation

/**
 * Flow transform bodies sharing one class; kind 17 answers each power broadcast with whether the
 * monitor's device is interactive.
 */
class FlowTask(
    @JvmField val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (Any?, Any?) -> Any? {

    override suspend fun invoke(collector: Any?, value: Any?): Any? = when (kind) {
        17 -> {
            @Suppress("UNCHECKED_CAST")
            val out = collector as FlowCollector<Any?>
            val powerManager = (target as PowerStateMonitor).context.getSystemService(PowerManager::class.java)
            // Without a PowerManager the device counts as interactive, so nothing is suspended.
            out.emit(powerManager?.isInteractive ?: true)
        }
        else -> throw IllegalStateException("FlowTask kind $kind")
    }
}
