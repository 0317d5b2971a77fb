package app.monitor

import java.io.Closeable
import kotlin.coroutines.Continuation

/** Closes each closeable item; run on the IO dispatcher. */
class ItemsIoTask(
    @JvmField val items: ArrayList<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(scope: Any?): Any? {
        for (item in items) {
            (item as? Closeable)?.close()
        }
        return Unit
    }
}
