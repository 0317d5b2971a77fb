// Stand for kotlinx.coroutines' CoroutineScope(context) (BoundScope, context its context) and
// Dispatchers.Main (MainDispatchers.main, with immediate), each handing on to the real one.
package scopes

import execution.ExecutionContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

class BoundScope(@JvmField val context: ExecutionContext) : CoroutineScope {
    override val coroutineContext: CoroutineContext get() = context
}

class MainDispatchers(dispatcher: MainCoroutineDispatcher) : CoroutineContext by dispatcher {
    @JvmField
    val immediate: CoroutineContext = dispatcher.immediate

    companion object {
        @JvmField
        val main = MainDispatchers(Dispatchers.Main)
    }
}
