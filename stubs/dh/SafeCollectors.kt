// Stands for kotlinx.coroutines.flow.internal.SafeCollector: the collector a flow { } block emits
// to; n() is releaseIntercepted, which has nothing to release here.
package dh

import kotlin.coroutines.CoroutineContext

class w_2(@JvmField val a: ch.i_2, @JvmField val b: CoroutineContext) : ch.i_2 {
    override suspend fun emit(value: Any?) = a.emit(value)

    fun n() {}
}
