// Stand for kotlinx.coroutines.flow's FlowCollector (i_2), MutableStateFlow (a1_2) and
// MutableStateFlow(value) (l_2.b), each handing on to the real one.
package ch

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

interface i_2 : FlowCollector<Any?>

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
