/*
 * Holds at most one pending callback, which resumes a waiting caller, and runs it when the result
 * for request 1002 arrives. Results with other request codes are left to other listeners. The
 * activity is held only weakly.
 */
package app.notify

import android.app.Activity
import app.camera.graph.ContinuationCallback
import java.lang.ref.WeakReference
import io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener

/**
 * Asks for the notification permission (request 1002) from an activity; [finish] resumes the
 * caller that waits for the answer.
 */
class NotificationPermissionRequester(activity: Activity?) : RequestPermissionsResultListener {
    @JvmField
    var activityRef: WeakReference<Activity>? = activity?.let { WeakReference(it) }

    @JvmField
    var pendingCallback: ContinuationCallback? = null

    @JvmField
    var requestAttempted = false

    fun finish() {
        val callback = pendingCallback
        // The callback is cleared before it runs, so a second finish or result does nothing to the
        // caller that was already resumed.
        pendingCallback = null
        callback?.run()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean {
        if (requestCode != 1002) {
            return false
        }
        requestAttempted = true
        finish()
        return true
    }
}
