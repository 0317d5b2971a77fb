package app.util

object ListUtils {
    /** The chunks' bytes joined in list order. */
    @JvmStatic
    fun concat(chunks: List<*>): ByteArray {
        var joined = ByteArray(0)
        for (chunk in chunks) joined += chunk as ByteArray
        return joined
    }
}
