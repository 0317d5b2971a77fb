package app.util

import app.service.ChannelResultHandler
import app.service.PrefixFileFilter
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import io.flutter.plugin.common.MethodChannel

object ServiceUtils {
    /**
     * Sends [method] to the Dart side of [channel] without waiting for its answer; a missing
     * channel sends nothing.
     */
    @JvmStatic
    fun invokeMethod(channel: MethodChannel?, method: String, arguments: Any?) {
        channel?.invokeMethod(method, arguments, ChannelResultHandler(1, method))
    }

    /** Runs [block] on [context], the IO dispatcher when none is given. */
    @JvmStatic
    suspend fun <T> exec(context: CoroutineContext?, block: (suspend CoroutineScope.() -> T)?): T =
        withContext(context ?: Dispatchers.IO, block!!)

    /** The files in [directory] named "[prefix]_…", by name, read on the IO dispatcher. */
    @JvmStatic
    suspend fun processFile(directory: File?, prefix: String?): List<File> {
        val files = exec(null) { directory!!.listFiles(PrefixFileFilter(prefix!!)) }
        return files.orEmpty().sortedBy { it.name }
    }
}
