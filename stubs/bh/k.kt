// Stands for kotlinx.coroutines.channels' SendChannel (k), p being trySend; hands on to the real one.
package bh

import kotlinx.coroutines.channels.SendChannel

open class k(channel: SendChannel<Any?>) : SendChannel<Any?> by channel {
    /** trySend. */
    fun p(element: Any?): Any? = trySend(element)
}
