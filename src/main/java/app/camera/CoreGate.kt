package app.camera

import android.content.Context
import com.zenvonor.client.core.CoreLoader
import com.zenvonor.client.core.GatedCore

/** The services' names for the core's context ([CoreLoader.appContext]) and the core-ready gate. */
class CameraCoroutine {
    companion object {
        @JvmStatic
        var appContext: Context?
            get() = CoreLoader.appContext
            set(value) {
                CoreLoader.appContext = value
            }

        @JvmStatic fun isCoreReady(): Boolean = GatedCore.isReady()
    }
}
