/*
 * Splits the encoded string into frame chunks and hands them to the sink one at a time, waiting
 * for each send's callback before sending the next and flagging only the final chunk.
 */
package app.acceptance

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import util.toFrameChunks

suspend fun sendFrameAndWait(
    frameSink: ICallback,
    encodedFrames: String?,
) {
    // 失败时静默结束。
    runCatching {
        val frames = encodedFrames?.toFrameChunks() ?: emptyList()
        
        frames.forEachIndexed { index, frame ->
            suspendCancellableCoroutine<Unit> { continuation ->
                frameSink.sendChunk(frame, index == frames.lastIndex) { continuation.resume(Unit) }
            }
        }
    }
}
