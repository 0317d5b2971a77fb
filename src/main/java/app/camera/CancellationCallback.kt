package app.camera

import app.notify.NotificationPermissionRequester

/** Cancellation handlers sharing one class; kind 2 forgets a requester's pending callback. */
class CancellationCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val callback: Any?,
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        if (kind == 2) {
            val requester = target as NotificationPermissionRequester
            if (requester.pendingCallback === callback) {
                requester.pendingCallback = null
            }
        }
    }
}
