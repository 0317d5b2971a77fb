package bus

import common.VpnError
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import java.util.concurrent.ConcurrentHashMap

/**
 * Carries the outcome of each VPN permission request from TempActivity to whoever waits on its
 * request id: null when permission was given, else the error. Only the first outcome sent for a
 * request reaches its waiter.
 */
class ResultBus {
    private val pending = ConcurrentHashMap<Long, CompletableDeferred<VpnError?>>()

    /** Opens the wait for [requestId], before the request is made. */
    fun expect(requestId: Long): Deferred<VpnError?> =
        CompletableDeferred<VpnError?>().also { pending[requestId] = it }

    fun send(requestId: Long, error: VpnError?) {
        pending.remove(requestId)?.complete(error)
    }
}
