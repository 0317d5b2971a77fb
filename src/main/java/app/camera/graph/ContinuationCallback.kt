package app.camera.graph

import kotlinx.coroutines.CancellableContinuation

/** Callbacks sharing one class; kind 4 resumes a waiting continuation with Unit. */
class ContinuationCallback(
    @JvmField val kind: Int,
    @JvmField val continuation: Any?,
) : Runnable {

    override fun run() {
        if (kind == 4) {
            @Suppress("UNCHECKED_CAST")
            val waiting = continuation as CancellableContinuation<Unit>
            if (waiting.isActive) {
                waiting.resumeWith(Result.success(Unit))
            }
        }
    }
}
