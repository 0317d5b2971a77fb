// Stand for kotlinx.coroutines' CoroutineScope (ScopeOwner), a CompletableJob (JobHandle) and
// Dispatchers.Default (AppDispatchers.DEFAULT), each handing on to the real one.
package coroutines

import execution.ExecutionContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import scheduling.DefaultDispatcher

interface ScopeOwner : CoroutineScope {
    override val coroutineContext: ExecutionContext
}

class JobHandle(job: CompletableJob) : CompletableJob by job

object AppDispatchers {
    @JvmField
    val DEFAULT = DefaultDispatcher()
}
