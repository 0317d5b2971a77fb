/*
 * Locks the Rust core, then keeps native traffic queries running about once a second for ten
 * minutes, and finally checks that the remote service still answers requests. Each step logs under
 * one tag, and the sustained loop can only start after the lock returns the expected code.
 */
package app.acceptance

import android.util.Log

import com.zenvonor.client.core.Core
import com.zenvonor.client.core.CoreVariant
import com.zenvonor.client.core.GatedCore
import com.zenvonor.client.service.RemoteService

import common.AppHolder

import kotlinx.coroutines.delay

import java.util.UUID

/**
 * 长跑验收 suite：
 * 1. 发起方 `lockCoreVariant(RUST)`，未成功锁定则中止。
 * 2. 持续 10 分钟：每个 tick 依次调 `getTraffic` / `getTotalTraffic` 后等待 1 秒，维持持续原生负载；
 *    逐次吞异常并记录，每 30 个 tick 摘要一次结果前缀。
 * 3. 收尾：再发 5 次 `getIsInit` 探针并记录返回帧。
 */
internal class LongrunAcceptanceSuite(private val service: RemoteService) {
    
    suspend fun run() {
        val tag = "ZenvoNorAcceptanceLongrun"
        val binder = service.binder
        Log.i(tag, "acceptance-longrun: suite begin, durationSeconds=600")
        
        // 第一步：锁定 RUST variant。
        val lockReason = binder.lockCoreVariant(CoreVariant.RUST.nativeValue)
        Log.i(tag, "acceptance-longrun: lockCoreVariant -> reasonCode=$lockReason")
        // Only reason code 1 counts as a lock; any other value ends the suite before any native
        // call or probe runs.
        if (lockReason != 1) {
            Log.e(tag, "acceptance-longrun: rust core unavailable, aborting suite")
            return
        }
        
        // 第二步：10 分钟内按秒轮询 getTraffic / getTotalTraffic。
        val startMs = System.currentTimeMillis()
        var tick = 0
        // The loop is bounded by wall-clock time, not by a tick count, so slow native calls mean
        // fewer ticks. For example, if each pass takes about 1 second, roughly 600 ticks fit into
        // 600000 ms.
        while (System.currentTimeMillis() - startMs < 600_000L) {
            tick += 1
            // 核心未就绪时不调用原生接口，记录后返回空串。
            val traffic = try {
                if (!GatedCore.isReady()) {
                    AppHolder.log("GatedCore: core not ready, rejecting getTraffic")
                    ""
                } else {
                    Core.getTraffic(false)
                }
            } catch (t: Throwable) {
                Log.e(tag, "acceptance-longrun: getTraffic threw", t)
                // Null marks a thrown call, so the summary shows "null" for it and an empty value
                // for a rejected not-ready call.
                null
            }
            val totalTraffic = try {
                if (!GatedCore.isReady()) {
                    AppHolder.log("GatedCore: core not ready, rejecting getTotalTraffic")
                    ""
                } else {
                    Core.getTotalTraffic(false)
                }
            } catch (t: Throwable) {
                Log.e(tag, "acceptance-longrun: getTotalTraffic threw", t)
                null
            }
            // With the 1 second delay, this fires about every 30 seconds. It logs only the current
            // tick's results, each cut to 120 characters; take is null-safe, so failed calls still
            // print.
            if (tick % 30 == 0) {
                Log.i(
                    tag,
                    "acceptance-longrun: tick=$tick elapsedSeconds=${(System.currentTimeMillis() - startMs) / 1000} " +
                        "getTraffic=${traffic?.take(120)} " +
                        "getTotalTraffic=${totalTraffic?.take(120)}",
                )
            }
            delay(1_000L)
        }
        Log.i(tag, "acceptance-longrun: sustained loop complete, ticks=$tick")
        
        // 第三步：长跑结束后再发 5 次探针并记录返回帧。
        repeat(5) { i ->
            val id = "accept-postpressure-$i-${UUID.randomUUID()}"
            val sendOnce =
                """{"id":"$id","method":"getIsInit","data":null}"""
            // Each probe waits at most 5000 ms for its reply, and the loop moves on after logging
            // whatever comes back.
            val returned = service.requestAndAwait(sendOnce, true, 5_000L)
            Log.i(tag, "acceptance-longrun: post-pressure-probe[$i] id=$id frame=$returned")
            delay(500L)
        }
        
        Log.i(tag, "acceptance-longrun: suite complete")
    }
}
