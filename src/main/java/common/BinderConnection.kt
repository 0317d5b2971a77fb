package common

import android.os.IBinder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A service binding: each (binder, extra) pair it is given goes out on [binderFlow] as
 * (interface, extra); a lost binder resets it and tells [callback].
 */
class BinderConnection(
    @JvmField val binderAdapter: Adapter,
    @JvmField val callback: og.i_2?,
) {
    @JvmField
    val binderFlow = ch.a1_2(null)

    @JvmField
    val bound = AtomicBoolean(false)

    /** Forgets the last pair sent. */
    fun reset() {
        binderFlow.value = null
    }

    /** Turns a binder into the interface it carries. */
    fun interface Adapter {
        fun asInterface(binder: IBinder): Any?
    }
}
