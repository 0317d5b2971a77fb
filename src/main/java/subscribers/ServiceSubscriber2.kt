package subscribers

import bus.ResultBus

/** The entry points' name for [app.platform.ServiceSubscriber2]; [bus] carries the VPN consent results. */
open class ServiceSubscriber2 : app.platform.ServiceSubscriber2() {
    companion object {
        @JvmField
        val bus = ResultBus()
    }
}
