package app.bridge

/** A holder of the service channel, on which a service crash is sent as "crash". */
interface ChannelHandler {
    val flutterMethodChannel: se.p_2?
}
