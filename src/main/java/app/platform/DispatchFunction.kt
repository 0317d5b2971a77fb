/*
 * Turns one function object into several single-argument callbacks: each instance picks its
 * behaviour by the kind fixed at construction, casts the argument to the type that branch expects,
 * and returns either a result or Unit. Two kinds start a suspending function on the given
 * continuation. One kind reorders and prunes a mutable request list in place, and calls back the
 * requests it drops. The other branches set up a scanner client, register a listener, forward a
 * message, update service or client state, protect a socket, or react to events and errors.
 */
package app.platform

import android.util.Log
import androidx.camera.camera2.pipe.compat.RequestCloseAll
import app.bridge.ChannelHandler
import app.camera.CameraCoroutine
import app.camera.StatefulCallback
import app.client.RemoteClient
import app.logging.AppLog
import app.service.ServiceBridge
import app.service.ServiceController
import app.service.ServiceState
import app.util.ServiceUtils
import com.zenvonor.client.service.VpnService
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import e0.e3_2
import e0.g3_2
import e0.h3_2
import e0.k1_2
import e0.o2_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineStart
import og.i_2
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.PluginRegistry.RequestPermissionsResultListener

/**
 * Function object that forwards its argument to one of several bound targets,
 * selected by [kind].
 */
class DispatchFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    mode: Int,
    val kind: Int
) : i_2(arity, receiver, owner, name, signature, flags, mode), (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // A wrong argument type for the chosen kind fails with a ClassCastException at the cast,
        // and any kind above 9 falls into the error branch.
        return when (kind) {
            0 -> {
                // The cast is nullable, so a null argument yields the client with default options
                // instead of failing.
                val options = arg as BarcodeScannerOptions?
                if (options == null) {
                    BarcodeScanning.getClient()
                } else {
                    BarcodeScanning.getClient(options)
                }
            }
            1 -> {
                val listener = arg as RequestPermissionsResultListener
                (b as ActivityPluginBinding).addRequestPermissionsResultListener(listener)
                Unit
            }
            2 -> {
                val message = arg as String
                // With no message handler set, the safe call drops the message silently.
                ServiceBridge.messageHandler?.invoke(message)
                Unit
            }
            // startCoroutineUninterceptedOrReturn returns the function's result directly, or
            // COROUTINE_SUSPENDED if it suspends, in which case the result later arrives through
            // the passed continuation.
            3 -> (b as ServiceController)::start.startCoroutineUninterceptedOrReturn(arg as Continuation<Any?>)
            4 -> (b as ServiceController)::stop.startCoroutineUninterceptedOrReturn(arg as Continuation<Any?>)
            5 -> {
                val requests = arg as MutableList<k1_2>
                val closes = ArrayList<k1_2>()
                for (request in requests) {
                    if (request is e3_2) {
                        closes.add(request)
                    }
                }
                // The matches are taken out first so that they can be reinserted as one block at
                // the front.
                requests.removeAll(closes)
                // Close requests move to the front, keeping their order.
                for (request in closes.reversed()) {
                    // Reversed insertion at index 0 keeps their order: from [A, X, B, Y] with X
                    // and Y matching, Y is added first, then X, giving [X, Y, A, B].
                    requests.add(0, request)
                }
                val closeAllIndex = requests.indexOfLast { it is RequestCloseAll }
                // A result of -1 (none found) or 0 (already first) leaves the list unchanged.
                if (closeAllIndex > 0) {
                    // Everything before the last close-all request is handed over to it.
                    val closeAll = requests[closeAllIndex] as RequestCloseAll
                    // Each pass removes the current head, so after closeAllIndex passes the
                    // close-all request sits at index 0: with closeAllIndex 2, two requests go and
                    // it moves from 2 to 0.
                    repeat(closeAllIndex) {
                        val request = requests.removeAt(0)
                        val deferred = when (request) {
                            is g3_2 -> request.b
                            is RequestCloseAll -> request.a
                            else -> null
                        }
                        if (deferred != null) {
                            closeAll.a.z(o2_2(0, deferred))
                        }
                        if (request is h3_2) {
                            // Requests handed over here get the same a(null) call as those pruned
                            // below.
                            request.a.a(null)
                        }
                    }
                }
                val pruned = LinkedHashSet<Int>()
                var index = 0
                // Pruning compares every request only with the requests after it, so a later
                // request can make an earlier one obsolete but never the reverse.
                for (request in requests) {
                    val next = index + 1
                    // Index of a later request that makes this one obsolete.
                    val prunedBy: Int? = run {
                        if (request is h3_2) {
                            val cameraId = request.a.a
                            val cameras = (listOf(d0.o_2(cameraId)) + request.b).toSet()
                            for (later in next until requests.size) {
                                val other = requests[later]
                                val conflicts = if (other is g3_2) {
                                    cameras.contains(d0.o_2(other.a))
                                } else if (other is h3_2) {
                                    val otherId = other.a.a
                                    val otherCameras = (listOf(d0.o_2(otherId)) + other.b).toSet()
                                    // Two such requests conflict when they share an id or when
                                    // their camera sets differ; equal sets with different ids
                                    // still conflict through the id test.
                                    cameraId == otherId || cameras != otherCameras
                                } else {
                                    false
                                }
                                if (conflicts) {
                                    return@run later
                                }
                            }
                        } else if (request is g3_2) {
                            for (later in next until requests.size) {
                                val other = requests[later]
                                // A later request of the same type with an equal a replaces this
                                // one.
                                if (other is g3_2 && other.a == request.a) {
                                    return@run later
                                }
                            }
                        }
                        null
                    }
                    if (prunedBy != null) {
                        val other = requests[prunedBy]
                        Log.d("CXCP", "$request is pruned by $other")
                        pruned.add(index)
                        // Only when both requests are of that type does the later one's b receive
                        // a callback that holds the pruned request.
                        if (request is g3_2 && other is g3_2) {
                            other.b.z(StatefulCallback(5, request))
                        }
                    }
                    index = next
                }
                val removed = ArrayList<k1_2>()
                for (position in pruned.sorted()) {
                    // Indices are taken in ascending order and reduced by the number already
                    // removed, because each removal shifts later items left: pruned {1, 3} removes
                    // at 1, then at 2.
                    removed.add(requests.removeAt(position - removed.size))
                }
                for (request in removed) {
                    if (request is h3_2) {
                        request.a.a(null)
                    }
                }
                Unit
            }
            6 -> {
                val message = arg as String
                val handler = b as ChannelHandler
                // The state is set to STOP, and the runtime reset as a stop does, before the crash message is sent on the channel.
                ServiceController.runtimeMillis = 0L
                ServiceController.state.value = ServiceState.STOP
                // The crash message goes out through invokeMethod on the handler's Flutter method
                // channel.
                ServiceUtils.invokeMethod(handler.flutterMethodChannel, "crash", message)
                Unit
            }
            7 -> {
                val reason = arg as String
                AppLog.log("Background service disconnected: $reason")
                // Both client fields are cleared together, so neither still refers to the
                // disconnected service.
                RemoteClient.service = null
                RemoteClient.connection = null
                Unit
            }
            8 -> {
                // Any Number is accepted and truncated to Int, and the Boolean from protect is
                // returned.
                val socket = (arg as Number).toInt()
                (b as VpnService).protect(socket)
            }
            9 -> {
                val events = arg as List<h0.o_2>
                val handler = b as h0.u_2
                for (event in events) {
                    if (event is h0.i_2) {
                        // For this event type the handler is called with null, and the loop moves
                        // on to the next event.
                        handler.a(null)
                        continue
                    }
                    if (event is h0.m_2) {
                        // CoroutineStart.UNDISPATCHED means, in kotlinx.coroutines, that the block
                        // runs on the calling thread until its first suspension.
                        zg.y_2.s(handler.e, null, CoroutineStart.UNDISPATCHED, CameraCoroutine(event, null, 22), 1)
                    }
                }
                Unit
            }
            else -> {
                (b as zg.b1_2).k(arg as Throwable)
                // Any kind not matched above casts the argument to Throwable and passes it to k.
                Unit
            }
        }
    }
}
