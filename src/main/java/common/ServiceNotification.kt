/*
 * Registers a service's notification as a startup step: a low-importance channel, a coroutine that
 * rebuilds and posts notification 1 for each params value, and a teardown that stops that
 * coroutine before cancelling the notification.
 */
package common

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import app.acceptance.VpnConstants
import com.zenvonor.client.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

/**
 * A startup step of a background service: its ongoing notification shows the params' title and
 * content (VpnConstants.defaultNotificationParams), updated when they change; its teardown removes it.
 */
fun showServiceNotification(service: Service, teardown: ArrayList<suspend () -> Unit>) {
    val manager = service.getSystemService(NotificationManager::class.java)!!
    manager.createNotificationChannel(
        NotificationChannel(NOTIFICATION_CHANNEL, service.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
    )
    // The scope has no parent job, so only the teardown stops these updates.
    val updates = CoroutineScope(Dispatchers.Default).launch {
        VpnConstants.defaultNotificationParams.collect { params ->
            val notification = Notification.Builder(service, NOTIFICATION_CHANNEL)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(params.title)
                .setContentText(params.content)
                .setOngoing(true)
                .build()
            manager.notify(NOTIFICATION_ID, notification)
        }
    }
    teardown.add {
        // Joining before cancel means no post still running can bring the notification back after
        // it is removed.
        updates.cancelAndJoin()
        manager.cancel(NOTIFICATION_ID)
    }
}

const val NOTIFICATION_CHANNEL = "service"

const val NOTIFICATION_ID = 1
