package app.platform

import app.bridge.ChannelHandler
import bridge.ServiceSubscriber4

/** The service channel that the controller sends "start" and "stop" on. */
open class ServiceSubscriber3 : ServiceSubscriber4(), ChannelHandler {
    override val flutterMethodChannel: se.p_2?
        get() = channel
}
