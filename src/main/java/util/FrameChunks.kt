package util

/** Bytes per chunk sent across the binder, well below its transaction limit. */
const val FRAME_CHUNK_SIZE = 16 * 1024

/**
 * The text's UTF-8 bytes cut into chunks of at most [FRAME_CHUNK_SIZE]; an empty text gives one
 * empty chunk, so the receiver still gets a last one.
 */
fun String.toFrameChunks(): List<ByteArray> {
    val bytes = toByteArray(Charsets.UTF_8)
    if (bytes.isEmpty()) return listOf(bytes)
    return (bytes.indices step FRAME_CHUNK_SIZE).map {
        bytes.copyOfRange(it, minOf(it + FRAME_CHUNK_SIZE, bytes.size))
    }
}
