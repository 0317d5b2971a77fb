/*
 * Sends the chunks of an encoded request to the event sink in order, suspending on each send's
 * callback, with every chunk carrying the same freshly generated request id.
 */
package app.acceptance

import java.util.UUID

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import util.toFrameChunks

suspend fun sendRequestFrameAndWait(
    requestSink: IEvent,
    encodedFrames: String?,
) {
    // 失败时静默结束。
    runCatching {
        // The id is created once per call, so all chunks of this request share it, and a second
        // call gets a new one.
        val requestId = UUID.randomUUID().toString()
        val frames = encodedFrames?.toFrameChunks() ?: emptyList()
        frames.forEachIndexed { index, frame ->
            suspendCancellableCoroutine<Unit> { continuation ->
                requestSink.sendEvent(requestId, frame, index == frames.lastIndex) { continuation.resume(Unit) }
            }
        }
    }
}
