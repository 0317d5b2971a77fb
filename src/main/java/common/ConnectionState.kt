package common

import app.acceptance.ServiceOps

/** A connection to one of the app's background services, as the remote service keeps it. */
interface ConnectionState {
    /** [STARTED] once the service's startup has finished, [STARTING] while bound, else [STOPPED]. */
    val state: Int

    fun connect()

    /** The started service, or the startup's failure; a TimeoutCancellationException past [timeoutMs]. */
    suspend fun awaitReady(timeoutMs: Long, predicate: (ServiceOps) -> Boolean): Result<ServiceOps>

    /** Runs the service's teardown and unbinds. */
    suspend fun disconnect()

    companion object {
        // The ordinals of app.service.ServiceState, which the client maps them back to.
        const val STARTED = 0
        const val STARTING = 1
        const val STOPPED = 2
    }
}
