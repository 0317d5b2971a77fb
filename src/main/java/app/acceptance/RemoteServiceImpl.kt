package app.acceptance

import android.os.Process
import app.core.AppHolder
import bridge.ActionBridge
import com.zenvonor.client.core.CoreLoader
import com.zenvonor.client.core.CoreVariant
import com.zenvonor.client.service.RemoteService
import com.zenvonor.client.service.models.NotificationParams
import com.zenvonor.client.service.models.VpnOptions
import common.ConnectionState
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

/**
 * The IRemote implementation behind RemoteService, which RemoteStub hands each transaction to.
 * Starting and stopping the background service hold VpnConstants.mutex, as ServiceStarter does.
 */
open class RemoteServiceImpl(val service: RemoteService) : RemoteStub() {
    private val callbacks = ConcurrentHashMap<String, ICallback>()

    @Volatile
    var eventCallback: IEvent? = null

    @Volatile
    var killSwitchEnabled = false

    @Volatile
    private var lockedVariant: CoreVariant? = null

    init {
        attachInterface(this, "com.zenvonor.client.service.IRemoteInterface")
    }

    override fun registerCallback(eventType: String, callback: ICallback?) {
        if (callback == null) callbacks.remove(eventType) else callbacks[eventType] = callback
    }

    override fun showNotification(notificationParams: NotificationParams?) {
        VpnConstants.defaultNotificationParams.value = notificationParams ?: NotificationParams(null, null, false, 7, null)
    }

    override fun startVpn(connectOptions: VpnOptions?, timestamp: Long, ack: IStartResult) {
        VpnConstants.vpnOptions = connectOptions
        service.launch { startBackgroundServiceAndWait(service, timestamp, ack) }
    }

    /** Stops the background service, then delivers the time it stopped. */
    override fun registerResultCallback(resultCallback: IResult) {
        service.launch {
            VpnConstants.mutex.withLock {
                VpnConstants.connectionState?.disconnect()
                VpnConstants.connectionState = null
                VpnConstants.pendingIntent = null
                VpnConstants.lastEventTime = 0L
            }
            resultCallback.deliverResult(System.currentTimeMillis())
        }
    }

    override fun registerEventCallback(eventCallback: IEvent?) {
        this.eventCallback = eventCallback
    }

    override fun setKillSwitch(enabled: Boolean) {
        killSwitchEnabled = enabled
    }

    override fun getTimestamp(): Long = VpnConstants.lastEventTime

    /** The scheduling priority of the thread [callId]. */
    override fun queryValue(callId: Int): Int = Process.getThreadPriority(callId)

    override fun getState(): Int = VpnConstants.connectionState?.state ?: ConnectionState.STOPPED

    /**
     * Sends the JSON action [method] to the core; its answer goes to [listener] and, in chunks, to
     * the callback registered for the answer's method.
     */
    fun addListener(method: String, listener: (String?) -> Unit) {
        ActionBridge.invokeAction(method) { answer ->
            listener(answer)
            val sink = answer?.let { callbacks[JSONObject(it).optString("method")] }
            if (sink != null) service.launch { sendFrameAndWait(sink, answer) }
        }
    }

    /**
     * Locks the core to one variant: 1 when locked (or already locked to it), 2 when its library
     * does not check usable, 3 when another variant is locked.
     */
    @Synchronized
    fun lockCoreVariant(nativeValue: Int): Int {
        val variant = CoreVariant.values().firstOrNull { it.nativeValue == nativeValue } ?: return 2
        val locked = lockedVariant
        if (locked != null) return if (locked == variant) 1 else 3
        val usable = if (variant == CoreVariant.RUST) {
            CoreLoader.INSTANCE.isRustVariantUsable().also { service.resultStore.value["isRustCoreAvailable"] = it }
        } else {
            CoreLoader.INSTANCE.isGoVariantUsable()
        }
        if (!usable) return 2
        lockedVariant = variant
        AppHolder.log("Core variant locked: $variant")
        return 1
    }

    /** The locked variant, or null before any lock. */
    fun queryCoreVariantState(): CoreVariant? = lockedVariant
}

/** The binder RemoteService returns from onBind. */
class RemoteServiceBinder(service: RemoteService) : RemoteServiceImpl(service)

/** Hears what a background service reports about itself through its ServiceConnector. */
fun handleServiceMsgReceived(message: String) {
    AppHolder.log("Background service: $message")
}
