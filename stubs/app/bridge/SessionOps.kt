// The session code's name for Flutter's MethodChannel (se.p_2).
package app.bridge

typealias SessionOps = se.p_2
