package app.acceptance

import android.util.Log
import com.zenvonor.client.service.RemoteService
import java.util.UUID

/**
 * Boundary acceptance suite: sends the core actions at the edges of the protocol (no data, an
 * empty and an unknown method, a long payload, text that is not JSON) and logs each answer.
 */
internal object BoundaryAcceptanceSuite {
    suspend fun run(service: RemoteService) {
        val tag = "ZenvoNorAcceptanceBoundary"
        Log.i(tag, "acceptance-boundary: suite begin")
        val cases = listOf(
            "getIsInit" to "null",
            "" to "null",
            "noSuchMethod" to "null",
            "getIsInit" to "\"" + "x".repeat(64 * 1024) + "\"",
        )
        for ((method, data) in cases) {
            val id = "accept-boundary-${UUID.randomUUID()}"
            val payload = """{"id":"$id","method":"$method","data":$data}"""
            // A payload the core can't parse ends only this case.
            val answer = runCatching { service.requestAndAwait(payload, true, 5_000L) }
            Log.i(tag, "acceptance-boundary: method='$method' size=${payload.length} answer=${answer.getOrNull()?.toString()?.take(120)} error=${answer.exceptionOrNull()}")
        }
        val notJson = runCatching { service.requestAndAwait("not json", true, 5_000L) }
        Log.i(tag, "acceptance-boundary: not-json answer=${notJson.getOrNull()} error=${notJson.exceptionOrNull()}")
        Log.i(tag, "acceptance-boundary: suite complete")
    }
}
