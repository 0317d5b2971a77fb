/*
 * Wraps many unrelated callback and wrapper interfaces in one class, where each secondary
 * constructor fixes kind and prepares the delegate that later calls cast back to a concrete type.
 * B, onResult, toString and c branch on kind. The other methods cast delegate directly, so they
 * only work on a holder built for the matching kind; any other delegate type fails with
 * ClassCastException. The companion object caches one reflective class lookup across all instances
 * and turns an event bundle into the JSON string that q() logs.
 */
package app.bridge

import app.camera.v0_2
import app.dispatch.e5_2
import app.dispatch.f2_2
import app.dispatch.m2_2
import app.dispatch.o1_2
import app.dispatch.s2_2
import app.dispatch.w0_2
import app.dispatch.w1_2
import app.dispatch.y0
import app.dispatch.z4_2
import android.content.ClipData
import android.content.Context
import android.content.SharedPreferences
import android.media.AudioAttributes
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.ViewGroup
import androidx.transition.f0_2
import androidx.transition.u1_2
import androidx.transition.z1_2
import ch.h0_2
import com.zenvonor.client.core.InvokeInterface
import dh.w_2
import e0.b1_2
import e0.k3_2
import e0.m3_2
import fc.q_2
import java.io.File
import java.io.IOException
import java.lang.reflect.Method
import java.util.Arrays
import java.util.Collections
import java.util.EnumMap
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import k0.a0_2
import k0.u_2
import k0.v_2
import ng.l_2
import ng.p_2
import org.json.JSONException
import org.json.JSONObject
import q0.j1_2
import q0.k1_2
import re.o_2
import u9.fa_2
import u9.gc_2
import u9.pe_2
import u9.qb_2
import v9.e6_2

/**
 * Shared implementation of several callbacks and wrappers; [kind] selects the behaviour
 * and [delegate] holds the wrapped object.
 */
class WrapperHolder(
    @JvmField val kind: Int,
    @JvmField var delegate: Any?,
) : e5_2,
    androidx.core.view.e_2,
    f0_2,
    a0_2,
    ch.h_2,
    InvokeInterface,
    dc.b_2,
    ec.a_2,
    ea.g_2,
    ea.f_2,
    ea.d_2,
    a8.a_2,
    ea.i_2,
    v0.c_2 {

    /**
     * The flag is ignored and the holder starts with a null delegate, so q() does nothing until
     * e() stores a receiver.
     */
    constructor(kind: Int, unusedBoolean: Boolean) : this(kind, null)

    /**
     * Kind 9 takes k1_2.g(), and kind 20 gets a latch with count 1 that c(), f() or onFailure()
     * releases. Every other kind, including 1, gets an empty EnumMap keyed by m2_2 for setConsent
     * and toString.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            9 -> k1_2.g()
            20 -> CountDownLatch(1)
            else -> EnumMap<m2_2, aa.i_2>(m2_2::class.java)
        },
    )

    /**
     * Copies the entries into a fresh EnumMap, so later setConsent calls never change the caller's
     * map.
     */
    constructor(delegate: EnumMap<m2_2, aa.i_2>) : this(1, EnumMap<m2_2, aa.i_2>(m2_2::class.java).also { it.putAll(delegate) })
    /**
     * Takes a HashMap copy of error.a and wraps it read-only, so later changes to error.a are not
     * seen through this holder.
     */
    constructor(error: bf.o_2) : this(12, Collections.unmodifiableMap(HashMap(error.a)))
    /**
     * Builds media audio attributes with an unknown content type and no flags. SDK-gated helpers
     * then add settings on Q and later, and further ones on S_V2 and later.
     */
    constructor(value: e3.c_2) : this(18, AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN).setFlags(0).setUsage(AudioAttributes.USAGE_MEDIA)
        .apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                z1_2.o(this)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
                b1_2.l(this)
                b1_2.f(this)
            }
        }.build())
    /**
     * Opens the private preferences and clears them once, on the first run where the marker file
     * is missing.
     */
    constructor(context: Context) : this(
        14,
        context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE),
    ) {
        val sharedPrefs = delegate as SharedPreferences
        // The marker is kept in noBackupFilesDir, which the platform leaves out of backups. Stored
        // preferences found while the marker is absent therefore came back through a restore.
        val file = File(context.noBackupFilesDir, "com.google.android.gms.appid-no-backup")
        if (!file.exists()) {
            try {
                // createNewFile returns false when the file already exists, and in that case
                // nothing is cleared.
                if (file.createNewFile()) {
                    // Reading and clearing happen under this holder's monitor, and commit writes
                    // synchronously before the constructor returns.
                    val empty = synchronized(this) { sharedPrefs.getAll().isEmpty() }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        synchronized(this) {
                            sharedPrefs.edit().clear().commit()
                        }
                    }
                }
            } catch (e: IOException) {
                // When the marker cannot be created, the stored state is kept and the check runs
                // again the next time a holder is built.
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }
    /**
     * Kind 17 stores e6_2.c applied to PENDING; the k3_2 argument is not kept.
     */
    constructor(value: k3_2) : this(17, e6_2.c(m3_2.PENDING))
    /**
     * The p_2 passed in must also be an fg.g_2, or this cast throws.
     */
    constructor(delegate: p_2) : this(11, delegate as fg.g_2)
    constructor(value: fc.k, s: String) : this(25, value)
    /**
     * Kind 7 supplies j, a, h, k and the ContentInfoCompat form of toString.
     */
    constructor(value: ContentInfo) : this(7, value)

    /**
     * Each branch hands back the suspension marker unchanged and Unit otherwise, so callers never
     * see the delegate's own result value.
     */
    override fun B(collector: ch.i_2, continuation: dg.c_2): Any? = when (kind) {
        11 -> {
            // The collector is wrapped with the caller's context, and each of the three exits
            // below calls n() on that wrapper.
            val safeCollector = w_2(collector, continuation.context)
            // A block that suspends releases the collector when it completes later.
            val completion = dg.c_2.of(kotlin.coroutines.Continuation(continuation.context) { safeCollector.n(); continuation.resumeWith(it) })
            // A block that throws at once releases the collector before the throwable is rethrown.
            val res = try {
                (delegate as p_2).i(safeCollector, completion)
            } catch (t: Throwable) {
                safeCollector.n()
                throw t
            }
            // A block that completed at once releases the collector here.
            if (res == COROUTINE_SUSPENDED) {
                res
            } else {
                safeCollector.n()
                Unit
            }
        }
        27 -> {
            // Kind 27 passes the collector wrapped by h0_2 with argument 1 to an s2_2 delegate.
            // All remaining kinds cast to ch.c_2 and use argument 3.
            val res = (delegate as s2_2).B(h0_2(collector, 1), continuation)
            if (res == COROUTINE_SUSPENDED) res else Unit
        }
        else -> {
            val value = (delegate as ch.c_2).B(h0_2(collector, 3), continuation)
            if (value == COROUTINE_SUSPENDED) value else Unit
        }
    }

    /**
     * These four read straight from the ContentInfo given to the kind 7 constructor.
     */
    override fun j(): ContentInfo {
        return delegate as ContentInfo
    }

    override fun a(): ClipData = (delegate as ContentInfo).clip

    override fun h(): Int = (delegate as ContentInfo).flags

    override fun k(): Int = (delegate as ContentInfo).source

    /**
     * An eb.j comes back unchanged. Any other delay becomes an eb.b_2 built from the negated i()
     * of the delegate together with the original delay.
     */
    fun negateDelay(delay: eb.d_2): eb.d_2 {
        return if (delay is eb.j) delay else {
            val other = delegate as eb.i_2
            eb.b_2(-other.i(), delay)
        }
    }

    /**
     * A null settings object gives fa_2.e(null) after a warning. Otherwise fa_2.f combines the two
     * tasks taken from the controller.
     */
    override fun then(task: Any?): ea.j {
        val settings = task as nc.a_2?
        val controller = (delegate as fc.k).e
        return if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            fa_2.e(null)
        } else {
            fa_2.f(Arrays.asList<ea.j>(
                fc.m_2.a(controller),
                controller.m.m(null, controller.e.a),
            ))
        }
    }

    override fun onResult(result: String?) {
        when (kind) {
            // A null result becomes success(true) and the denied code becomes success(false). The
            // pending code becomes an error that reuses that code, and any other string becomes
            // the generic error.
            6 -> {
                val res = delegate as o_2
                if (result == null) {
                    res.success(true)
                } else if (result == "MOBILE_SCANNER_CAMERA_PERMISSION_DENIED") {
                    res.success(false)
                } else if (result == "MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING") {
                    res.error("MOBILE_SCANNER_CAMERA_PERMISSION_REQUEST_PENDING", "Another request is ongoing and multiple requests cannot be handled at once.", null)
                } else {
                    res.error("MOBILE_SCANNER_GENERIC_ERROR", "An unknown error occurred.", null)
                }
            }
            else -> {
                (delegate as l_2).b(result)
            }
        }
    }

    fun tryStartCreating(continuation: fg.c_2): Any {
        throw NullPointerException()
    }

    override fun o(e: Throwable?) {
        // The closeable runs, or the wait for it ends, before any pruning or shutdown step below.
        val delegate = delegate as g1.d_2
        val closeable = a1.d_2(18, delegate)
        // If pe_2.b() is false, the closeable is posted to the main looper and this thread blocks.
        // It throws after 30 seconds, or wraps an interrupt in NoWhenBranchMatchedException.
        if (pe_2.b()) {
            closeable.run()
        } else {
            val latch = CountDownLatch(1)
            // Handler.post returns false when the message could not be queued, and that result
            // goes to qb_2.f with the message text.
            qb_2.f(
                "Unable to post to main thread",
                Handler(Looper.getMainLooper()).post(h3.q_2(closeable, 27, latch)),
            )
            try {
                if (!latch.await(30000L, TimeUnit.MILLISECONDS)) {
                    throw IllegalStateException("Timeout to wait main thread execution")
                }
            } catch (exception: InterruptedException) {
                throw NoWhenBranchMatchedException(exception)
            }
        }
        // With no camera holder, pruning and shutdown are skipped and v0.h_2.c becomes the stored
        // future.
        val cameraX = delegate.e as v_2?
        val shutdownFuture: tb.c_2 = if (cameraX != null) {
            // Drop the entries that belong to this holder, keeping the order of the rest.
            @Suppress("UNCHECKED_CAST")
            val listeners = cameraX.n.n as CopyOnWriteArrayList<Any?>
            // readIndex visits every element, kept ones move down to writeIndex, and end ends up
            // as the count kept. Every element must be a q0.i0_2 for the cast. Example: [A, X, B]
            // where X.a equals delegate becomes [A, B, B] with end 2.
            val lastIndex = listeners.lastIndex
            var end = 0
            if (lastIndex >= 0) {
                var writeIndex = 0
                var readIndex = 0
                while (true) {
                    val element = listeners[readIndex]
                    if (!(element as q0.i0_2).a.equals(delegate)) {
                        if (writeIndex != readIndex) {
                            listeners[writeIndex] = element
                        }
                        writeIndex++
                    }
                    if (readIndex == lastIndex) {
                        end = writeIndex
                        break
                    }
                    readIndex++
                }
            }
            // The tail from end to the last index is removed from the back. In the example only
            // index 2 goes, leaving [A, B]. Each set or removeAt on a CopyOnWriteArrayList copies
            // its array.
            if (end < listeners.size) {
                var removeIndex = listeners.lastIndex
                if (end <= removeIndex) {
                    while (true) {
                        listeners.removeAt(removeIndex)
                        if (removeIndex == end) {
                            break
                        }
                        removeIndex--
                    }
                }
            }
            // Shutdown is decided under cameraX.b. Ordinal 0 only marks SHUTDOWN and
            // returns v0.h_2.c. Ordinal 1 throws. Ordinals 2 and 3 mark SHUTDOWN and store a new
            // future in q. Any other ordinal reuses the q already stored.
            synchronized(cameraX.b) {
                // Callbacks posted with the retry_token token are dropped before the state is
                // read, so a queued retry is gone before the state changes.
                cameraX.e.removeCallbacksAndMessages("retry_token")
                val ordinal = cameraX.p.ordinal
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        throw IllegalStateException("CameraX could not be shutdown when it is initializing.")
                    }
                    if (ordinal == 2 || ordinal == 3) {
                        cameraX.p = u_2.SHUTDOWN
                        v_2.a(cameraX.r)
                        cameraX.q = gc_2.a(a1.p_2(27, cameraX))
                    }
                    cameraX.q
                } else {
                    cameraX.p = u_2.SHUTDOWN
                    v0.h_2.c
                }
            }
        } else {
            v0.h_2.c
        }
        // Under delegate.a the holder drops c, records the shutdown future in d and empties its
        // map and set in one locked step. h(null, null) then runs outside the lock.
        synchronized(delegate.a) {
            delegate.c = null
            delegate.d = shutdownFuture
            (delegate.h as HashMap<*, *>).clear()
            (delegate.i as HashSet<*>).clear()
        }
        delegate.h(null, null)
    }

    fun markCreated() {
        val delegate = delegate as yg.d_2
        // The updater b swaps the state to CREATED atomically and returns the value it replaced,
        // which is then compared with CREATING.
        if (yg.d_2.b.getAndSet(delegate, m3_2.CREATED) == m3_2.CREATING) {
            throw NullPointerException()
        }
    }

    /**
     * Only a view that has a parent is hidden, but a(0) on the delegate runs either way.
     */
    fun hideView(view: View) {
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        (delegate as gb.f_2).a(0)
    }

    override fun c(result: Any?) {
        when (kind) {
            // Only kind 20 releases its latch here; every other kind ignores the result.
            20 -> (delegate as CountDownLatch).countDown()
            else -> {}
        }
    }

    override fun e(receiver: q_2) {
        // From now on q() forwards events to this receiver.
        delegate = receiver
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun g(appId: String?, name: String?, params: Bundle?) {
        val service = delegate as z4_2
        // An empty or null appId only logs the event name on channel f, and only when l is set.
        // Otherwise the event is queued through b().z as an f2_2 that receives this holder.
        if (TextUtils.isEmpty(appId)) {
            val measurement = service.l
            if (measurement != null) {
                val logs = measurement.f
                w1_2.l(logs)
                logs.f.c("AppId not known when logging event", name)
            }
            return
        }
        service.b().z(f2_2(this, appId, name, params, 8))
    }

    override fun q(name: String, bundle: Bundle) {
        val delegate = delegate as q_2?
        if (delegate != null) {
            try {
                // Example: name open with a bundle holding id 5 gives $A$: followed by an object
                // with name open and parameters containing id 5.
                val serialized = serializeEvent(name, bundle)
                val message = "\$A\$:$serialized"
                val core = delegate.a
                // The timestamp is taken relative to core.d.
                val systemTime = System.currentTimeMillis() - core.d
                core.p.a.a(fc.p_2(core, systemTime, message, 0))
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    override fun i(group: ViewGroup, view: View) {}

    /**
     * Both f and onFailure count down without checking kind, so the delegate must be the latch
     * that kind 20 creates.
     */
    override fun f() {
        (delegate as CountDownLatch).countDown()
    }

    override fun onFailure(e: Exception) {
        (delegate as CountDownLatch).countDown()
    }

    override fun setVisibility(visibility: Int) {
        (delegate as View).visibility = visibility
    }

    fun logMessage(level: Int, message: String, args: List<Any?>, canEnableSettings: Boolean, enableNotificationsViaPermission: Boolean) {
        val holder = delegate as o1_2
        val measurement = holder.a as w1_2
        val logs: y0 = measurement.f
        w1_2.l(logs)
        // Level 1 uses m, 3 uses l and 4 uses n, and any level outside 1 to 5 falls back to l.
        // Levels 2 and 5 pick among three channels, with canEnableSettings winning over the second
        // flag. Example: level 2 with both flags false logs on h.
        val channel: w0_2 = when (level - 1) {
            0 -> logs.m
            1 -> if (canEnableSettings) logs.g else if (enableNotificationsViaPermission) logs.f else logs.h
            2 -> logs.l
            3 -> logs.n
            4 -> if (canEnableSettings) logs.j else if (enableNotificationsViaPermission) logs.i else logs.k
            else -> logs.l
        }
        // One to three arguments go to the matching overload, and d takes the message last. An
        // empty list, or one with four or more entries, uses b with the message alone.
        when (args.size) {
            1 -> channel.c(message, args[0])
            2 -> channel.d(args[0], args[1], message)
            3 -> channel.e(message, args[0], args[1], args[2])
            else -> channel.b(message)
        }
    }

    fun setConsentStatus(consentType: m2_2, status: Int) {
        // Both -20 and 0 give API, and any value outside the five listed stores UNSET.
        val newStatus = when (status) {
            30 -> aa.i_2.INITIALIZATION
            -20 -> aa.i_2.API
            -10 -> aa.i_2.MANIFEST
            -30 -> aa.i_2.TCF
            0 -> aa.i_2.API
            else -> aa.i_2.UNSET
        }
        setConsent(consentType, newStatus)
    }

    /**
     * An existing entry for the same consent type is overwritten.
     */
    fun setConsent(consentType: m2_2, status: aa.i_2) {
        (delegate as EnumMap<m2_2, aa.i_2>)[consentType] = status
    }

    override fun toString(): String {
        return when (kind) {
            1 -> {
                // The result is the digit 1 followed by status.b() for every m2_2 value in
                // declaration order, with missing entries counted as UNSET.
                val sb = StringBuilder("1")
                for (key in m2_2.values()) {
                    val status = (delegate as EnumMap<m2_2, aa.i_2>)[key] ?: aa.i_2.UNSET
                    sb.append(status.b())
                }
                sb.toString()
            }
            7 -> "ContentInfoCompat{" + (delegate as ContentInfo).toString() + "}"
            else -> super.toString()
        }
    }

    override fun m(): Any {
        // Builds an f7.l_2 from the wrapper's c and d fields, cast to c9.h_2 and v0_2.
        val wrapper = delegate as u1_2
        return f7.l_2(wrapper.c as c9.h_2, wrapper.d as v0_2)
    }

    override fun b(): j1_2 {
        throw NullPointerException()
    }

    companion object {
        @JvmField
        var ghostViewClass: Class<*>? = null

        @JvmField
        var ghostViewClassFetched = false

        @JvmField
        var ghostViewCreateMethod: Method? = null

        @JvmField
        var ghostViewCreateFetched = false

        @JvmField
        var ghostViewRemoveMethod: Method? = null

        @JvmField
        var ghostViewRemoveFetched = false

        @JvmStatic
        fun fetchGhostViewClass() {
            // The lookup runs at most once per process. A missing class is logged and still marked
            // fetched, so it is not retried and ghostViewClass stays null.
            if (!ghostViewClassFetched) {
                try {
                    ghostViewClass = Class.forName("android.view.GhostView")
                } catch (e: ClassNotFoundException) {
                    Log.i("GhostViewApi21", "Failed to retrieve GhostView class", e)
                }
                ghostViewClassFetched = true
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun serializeEvent(name: String, params: Bundle): String {
            val json = JSONObject()
            val paramsJson = JSONObject()
            for (key in params.keySet()) {
                // Each bundle entry is copied as it is. JSONObject.put removes the key for a null
                // value and throws JSONException for a NaN or infinite number, which q() catches.
                paramsJson.put(key, params.get(key))
            }
            json.put("name", name)
            json.put("parameters", paramsJson)
            return json.toString()
        }
    }
}
