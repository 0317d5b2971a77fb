package com.zenvonor.client.core

/** The core-ready gate: the core is called only while its GO library checks usable. */
object GatedCore {
    @JvmStatic fun isReady(): Boolean = CoreLoader.INSTANCE.isGoVariantUsable()
}
