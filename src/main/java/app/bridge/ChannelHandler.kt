package app.bridge

import io.flutter.plugin.common.MethodChannel

/** A holder of the service channel, on which a service crash is sent as "crash". */
interface ChannelHandler {
    val flutterMethodChannel: MethodChannel?
}
