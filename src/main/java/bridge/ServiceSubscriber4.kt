package bridge

/** Passes the service's run state to Dart on [channel] ("runState"). */
open class ServiceSubscriber4 {
    @JvmField
    var channel: se.p_2? = null
}
