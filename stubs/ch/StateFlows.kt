// Stand for kotlinx.coroutines.flow's FlowCollector (i_2, whose emit Java writes h), MutableStateFlow (a1_2) and
// MutableStateFlow(value) (l_2.b), each handing on to the real one.
package ch

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

interface i_2 : FlowCollector<Any?> {
    /** emit as Java writes it; a collector overrides this or emit, and each hands on to the other. */
    fun h(value: Any?, continuation: dg.c_2): Any? =
        this::emit.startCoroutineUninterceptedOrReturn(value, continuation)

    override suspend fun emit(value: Any?) {
        suspendCoroutineUninterceptedOrReturn<Any?> { h(value, dg.c_2.of(it)) }
    }
}

open class a1_2(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial) {
    /** Sets the value; with an expected value other than null, only if the current one equals it. */
    fun i(expect: Any?, update: Any?): Boolean {
        if (expect == null) {
            value = update
            return true
        }
        return compareAndSet(expect, update)
    }

    /** emit. */
    suspend fun h(value: Any?) = emit(value)
}

object l_2 {
    @JvmStatic
    fun b(value: Any?): a1_2 = a1_2(value)
}
