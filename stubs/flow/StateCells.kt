// Stand for kotlinx.coroutines.flow's MutableStateFlow (StateCell) and MutableStateFlow(value)
// (StateCells.create), under second names of ch.a1_2 and ch.l_2.
package flow

open class StateCell(initial: Any?) : ch.a1_2(initial)

object StateCells {
    @JvmStatic
    fun create(value: Any?): StateCell = StateCell(value)
}
