// Stand for kotlinx.coroutines.flow's Flow under the names whose collect is B (h_2, c_2), and a
// collector that hands each value on (h0_2).
package ch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

interface h_2 : Flow<Any?> {
    fun B(collector: i_2, continuation: dg.c_2): Any?

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val named = collector as? i_2 ?: h0_2(collector, 0)
        suspendCoroutineUninterceptedOrReturn<Any?> { B(named, dg.c_2.of(it)) }
    }
}

interface c_2 : h_2

open class h0_2(@JvmField val a: FlowCollector<Any?>, @JvmField val kind: Int) : i_2 {
    override suspend fun emit(value: Any?) = a.emit(value)
}
