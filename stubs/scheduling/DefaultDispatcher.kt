// Stands for kotlinx.coroutines' Dispatchers.Default, handing on to it.
package scheduling

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class DefaultDispatcher : CoroutineContext by Dispatchers.Default
