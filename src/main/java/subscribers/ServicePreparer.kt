package subscribers

import bus.ResultBus

/** The entry points' name for [app.platform.ServicePreparer]; [bus] carries the VPN consent results. */
open class ServicePreparer : app.platform.ServicePreparer() {
    companion object {
        @JvmField
        val bus = ResultBus()
    }
}
