package bus

import common.VpnError
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Carries the outcome of each VPN permission request from TempActivity to whoever waits on its
 * request id: null when permission was given, else the error. The latest outcomes are replayed,
 * so a wait that starts after its outcome still sees it.
 */
class ResultBus {
    val results = MutableSharedFlow<Pair<Long, VpnError?>>(16, 0, BufferOverflow.DROP_OLDEST)

    fun send(requestId: Long, error: VpnError?) {
        results.tryEmit(requestId to error)
    }
}
