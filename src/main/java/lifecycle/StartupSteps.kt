package lifecycle

import common.AppHolder
import common.ServiceStartException
import common.VpnError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * A service's startup: [block] runs the startup steps, each adding its teardown to [items], which
 * the service runs in reverse when it stops.
 */
class StartupSteps(
    val block: suspend (ArrayList<suspend () -> Unit>) -> Unit,
    val items: ArrayList<suspend () -> Unit>,
) {
    /** Runs the startup steps; a failure is mapped, logged under [name], [stop] runs and the error is rethrown. */
    suspend fun start(name: String, stop: () -> Unit) {
        try {
            withContext(Dispatchers.IO) {
                // The startup block receives the service's own items list, so every teardown it
                // registers is kept for tearDown().
                block(items)
            }
        } catch (cause: Throwable) {
            // A ServiceStartException passes through unchanged. A LinkageError maps to
            // CORE_UNAVAILABLE, and any other failure maps to SERVICE_START_FAILED, keeping the
            // original cause.
            val error = when (cause) {
                is ServiceStartException -> cause
                is LinkageError -> ServiceStartException(
                    VpnError.CORE_UNAVAILABLE,
                    cause
                )

                else -> ServiceStartException(VpnError.SERVICE_START_FAILED, cause)
            }
            // The logged stack trace is that of the original cause, not the wrapper.
            val message = "$name start failed: code=" + error.reason.code + "\n" +
                    cause.stackTraceToString()
            AppHolder.log(message)
            // NonCancellable keeps a cancellation from skipping stopSelf(); the mapped error is
            // still rethrown to the caller.
            withContext(NonCancellable) {
                stop()
            }
            throw error
        }
    }

    /** Runs the teardown steps in reverse, once each. */
    suspend fun teardown() {
        withContext(NonCancellable) {
            // Teardown runs in reverse registration order, so the last step started is the first
            // stopped. NonCancellable lets every step finish even if the caller is cancelled.
            for (step in items.asReversed()) {
                step()
            }
            // Clearing the list means a repeated call finds nothing to tear down twice.
            items.clear()
        }
    }
}
