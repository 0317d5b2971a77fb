package app.acceptance

import android.os.Binder
import android.os.IBinder
import android.os.Parcel

/** The sending side's AckCallback: [onAck] runs when the receiver acknowledges a chunk. */
class AckStub(private val onAck: () -> Unit) : Binder(), AckCallback {
    init {
        attachInterface(this, DESCRIPTOR)
    }

    override fun asBinder(): IBinder = this

    override fun acknowledge() = onAck()

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code != FIRST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags)
        data.enforceInterface(DESCRIPTOR)
        acknowledge()
        return true
    }

    private companion object {
        const val DESCRIPTOR = "com.zenvonor.client.service.IAckInterface"
    }
}

/** Sends one chunk; [onAck] runs once the receiver has handled it. */
fun ICallback.sendChunk(data: ByteArray, isLastChunk: Boolean, onAck: () -> Unit) =
    sendChunk(data, isLastChunk, AckStub(onAck))

/** Sends one chunk of the request [eventType]; [onAck] runs once the receiver has handled it. */
fun IEvent.sendEvent(eventType: String, data: ByteArray, isLastChunk: Boolean, onAck: () -> Unit) =
    sendEvent(eventType, data, isLastChunk, AckStub(onAck))
