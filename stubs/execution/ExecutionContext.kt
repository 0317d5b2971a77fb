// Stands for kotlin.coroutines.CoroutineContext, handing on to the context it wraps.
package execution

import kotlin.coroutines.CoroutineContext

class ExecutionContext(context: CoroutineContext) : CoroutineContext by context
