// The session code's name for Flutter's MethodChannel (MethodChannel).
package app.bridge

import io.flutter.plugin.common.MethodChannel

typealias SessionOps = MethodChannel
