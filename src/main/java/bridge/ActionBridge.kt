package bridge

import app.core.AppHolder
import com.zenvonor.client.core.Core
import com.zenvonor.client.core.GatedCore
import com.zenvonor.client.core.InvokeInterface

/** Sends a JSON action to the core behind the core-ready gate; [callback] gets the core's answer. */
object ActionBridge {
    @JvmStatic
    fun invokeAction(data: String, callback: (String?) -> Unit) {
        if (!GatedCore.isReady()) {
            AppHolder.log("GatedCore: core not ready, rejecting invokeAction")
            callback(null)
            return
        }
        Core.invokeAction(data, InvokeInterface { callback(it) })
    }
}
