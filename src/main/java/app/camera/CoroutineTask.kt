package app.camera

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.camera.backend.CameraBackends
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlin.coroutines.Continuation

/**
 * Several coroutine bodies sharing one class; the kind selects the body. Kind 5 produces the
 * power broadcasts that the service monitor watches, kind 9 shuts a camera backend down and kind
 * 13 runs a messaging task.
 */
class CoroutineTask(
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (Any?) -> Any? {

    constructor(target: Any?, completion: Continuation<*>?, kind: Int) : this(target, null, completion, kind)

    override suspend fun invoke(scope: Any?): Any? = when (kind) {
        5 -> {
            @Suppress("UNCHECKED_CAST")
            val producer = scope as ProducerScope<Any?>
            val adapter = target as CallbackAdapter
            val service = argument as Context
            adapter.channel = producer
            val filter = IntentFilter().apply {
                addAction(Intent.ACTION_SCREEN_ON)
                addAction(Intent.ACTION_SCREEN_OFF)
                addAction("android.os.action.DEVICE_IDLE_MODE_CHANGED")
            }
            service.registerReceiver(adapter, filter)
            producer.awaitClose { service.unregisterReceiver(adapter) }
        }
        9 -> (target as CameraBackends.Backend).shutdown()
        13 -> (target as com.google.firebase.messaging.o_2).a()
        else -> throw IllegalStateException("CoroutineTask kind $kind")
    }
}
