package app.camera

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.channels.SendChannel

/** Broadcast receiver sharing one class; kind 11 passes each broadcast on to [channel]. */
class CallbackAdapter(@JvmField val kind: Int) : BroadcastReceiver() {
    @JvmField
    var channel: SendChannel<Any?>? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (kind == 11) {
            channel?.trySend(intent)
        }
    }
}
