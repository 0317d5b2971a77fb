/*
 * Checks the Rust lock by logging the variant state before and after it, running self-check probes
 * once the lock succeeds, and recording how a later GO lock request answers while Rust is held.
 * The run stops right after the RUST lock if that lock is refused.
 */
package app.acceptance

import android.util.Log

import com.zenvonor.client.core.CoreVariant
import com.zenvonor.client.service.RemoteService

/**
 * 自检：在 Rust 锁定前后各查询一次 variant 状态，并做锁冲突复核——
 * `lockCoreVariant(RUST)` 成功后再尝试锁 GO，记录其 reason。
 */
internal class SelfCheckProbe(private val service: RemoteService) {
    
    suspend fun run() {
        val binder = service.binder
        val tag = "ZenvoNorTracer"
        Log.d(tag, "self-check: begin, isRustCoreAvailable(cached)=${service.resultStore.value}")
        
        // 1. 锁定前查询当前 variant 状态。
        val variantBefore = binder.queryCoreVariantState()
        Log.d(tag, "self-check: queryCoreVariantState() before lock -> $variantBefore")
        
        // 2. 锁定 RUST，未成功则跳过后续探针。
        val lockReason = binder.lockCoreVariant(CoreVariant.RUST.nativeValue)
        Log.d(tag, "self-check: binder.lockCoreVariant(RUST) -> reasonCode=$lockReason")
        // As in the long-run suite, only reason code 1 counts as success. Otherwise neither the
        // probes nor the second state query run.
        if (lockReason != 1) {
            Log.d(tag, "self-check: rust core unavailable/failed to lock, skip invokeAction probes")
            return
        }
        
        // 3. 锁定后探针。
        service.selfCheck("post-lock-rust")
        
        // 4. 锁冲突：已锁 RUST 时尝试锁 GO，记录 reason 后再做一次探针。
        val conflictReason = binder.lockCoreVariant(CoreVariant.GO.nativeValue)
        // The GO result is only logged, never checked, so the following probe and state query run
        // whatever code it returns.
        Log.d(tag, "self-check: binder.lockCoreVariant(GO) after RUST locked -> reasonCode=$conflictReason")
        service.selfCheck("post-conflict-still-rust")
        
        // 5. 锁定后再次查询 variant 状态。
        val variantAfter = binder.queryCoreVariantState()
        Log.d(tag, "self-check: queryCoreVariantState() after lock -> $variantAfter")
    }
}
