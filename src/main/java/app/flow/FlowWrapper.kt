package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow wrappers sharing one class; kind 28 passes every value of [delegate] on. */
class FlowWrapper(@JvmField val kind: Int, @JvmField val delegate: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        delegate.collect(collector)
    }
}
