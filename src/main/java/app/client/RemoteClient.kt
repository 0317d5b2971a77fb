/*
 * Binds RemoteService and keeps the IRemote it yields in service, so later prepare calls return it
 * without binding again. disconnect unbinds the stored connection and clears both fields. prepare
 * suspends until onServiceConnected delivers a binder. A null binder or a refused bindService ends
 * the wait with a SERVICE_UNAVAILABLE VpnException.
 */
package app.client

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import app.acceptance.IRemote
import app.acceptance.RemoteProxy
import app.core.AppHolder
import app.platform.DispatchFunction
import app.core.VpnError
import app.core.VpnException
import com.zenvonor.client.service.RemoteService
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/** The app's binding to RemoteService and the IRemote it gives. */
object RemoteClient {
    @JvmField
    @Volatile
    var service: IRemote? = null

    @JvmField
    @Volatile
    var connection: ServiceConnection? = null

    /** Logs the lost binding and forgets it. */
    private val onDisconnected = DispatchFunction(1, null, RemoteClient::class.java, "onDisconnected", "onDisconnected(Ljava/lang/String;)V", 0, 0, 7)

    /** Binds RemoteService unless it is bound, and waits until its IRemote is there. */
    suspend fun prepare(): IRemote {
        service?.let { return it }
        // Throws a NullPointerException if AppHolder has no Application recorded yet.
        val application = AppHolder.application!!
        return suspendCancellableCoroutine { continuation ->
            val binding = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                    if (binder == null) {
                        // The isActive checks stop a wait that is already over from being resumed
                        // a second time when a later connection arrives.
                        if (continuation.isActive) continuation.resumeWithException(VpnException(VpnError.SERVICE_UNAVAILABLE, null))
                        return
                    }
                    // A binder from this process already is the IRemote. A binder from another
                    // process is wrapped in a proxy that sends transactions over it.
                    val remote = binder.queryLocalInterface("com.zenvonor.client.service.IRemoteInterface") as? IRemote
                        ?: RemoteProxy().also { it.binder = binder }
                    // This runs even after the wait is over, so a later reconnection replaces the
                    // stored interface.
                    service = remote
                    if (continuation.isActive) continuation.resume(remote)
                }

                override fun onServiceDisconnected(name: ComponentName?) {
                    onDisconnected("$name")
                }
            }
            connection = binding
            if (!application.bindService(Intent(application, RemoteService::class.java), binding, Context.BIND_AUTO_CREATE)) {
                // A refused bind leaves nothing to unbind, so the connection is forgotten before
                // the wait fails.
                connection = null
                continuation.resumeWithException(VpnException(VpnError.SERVICE_UNAVAILABLE, null))
            }
        }
    }

    /** Unbinds RemoteService. */
    fun disconnect() {
        val binding = connection ?: return
        connection = null
        service = null
        AppHolder.application?.unbindService(binding)
    }
}
