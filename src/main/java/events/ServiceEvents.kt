package events

import android.content.Intent
import app.core.AppHolder
import common.ServiceAction

/** Broadcasts a service's [ServiceAction] inside this app, for the app's BroadcastReceiver. */
object ServiceEvents {
    @JvmStatic
    fun send(action: ServiceAction) {
        val context = AppHolder.application ?: return
        context.sendBroadcast(Intent(action.action).setPackage(context.packageName))
    }
}
