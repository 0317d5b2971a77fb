package app.platform

import android.app.Activity
import android.content.Context
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Display
import android.view.Surface
import android.view.WindowManager
import app.camera.DisplayChangeListener
import app.camera.StatefulCallback
import app.model.Details
import app.tasks.HandlerTask
import re.d_2
import se.g_2
import se.h_2

/**
 * Controller that tracks the orientation of the display an activity is shown on.
 *
 * The second constructor only stores the values it is given.
 */
class OrientationController : h_2 {

    /**
     * The activity whose display is watched.
     */
    val activity: Any?

    /**
     * Handler for dispatching updates to the orientation on the main thread.
     */
    val mainHandler: Any?

    /**
     * Task that is removed from the [mainHandler] in [release].
     */
    val displayCheckTask: Any?

    var lastRotation: Int

    /**
     * Display listener that is unregistered in [release].
     */
    val displayListener: Any?

    /**
     * Receives the orientation changes while someone listens.
     */
    var orientationListener: Any? = null

    /**
     * The last orientation that was reported.
     */
    var orientation: Any? = null

    /**
     * Told the display rotation on every check.
     */
    var binaryMessenger: Any? = null

    /**
     * Sensor based listener that is disabled in [release].
     */
    var orientationEventListener: Any? = null

    constructor(activity: Activity) {
        this.activity = activity
        mainHandler = Handler(Looper.getMainLooper())
        displayCheckTask = HandlerTask(3, this)
        // -1 is none of the Surface.ROTATION_* values (0 to 3), so it stands for no rotation
        // recorded yet.
        lastRotation = -1
        displayListener = DisplayChangeListener(1, this)
    }

    constructor(
        activity: String?,
        orientationListener: String?,
        orientation: String?,
        binaryMessenger: String?,
        mainHandler: Details?,
        displayCheckTask: String?,
        displayListener: String?,
        orientationEventListener: String?,
        lastRotation: Int
    ) {
        this.activity = activity
        this.orientationListener = orientationListener
        this.orientation = orientation
        this.binaryMessenger = binaryMessenger
        this.mainHandler = mainHandler
        this.displayCheckTask = displayCheckTask
        this.displayListener = displayListener
        this.orientationEventListener = orientationEventListener
        this.lastRotation = lastRotation
    }

    override fun a(sink: g_2) {
        // Kept until onCancel clears it. Orientation changes are only delivered while a sink is
        // set.
        orientationListener = sink
    }

    override fun onCancel() {
        orientationListener = null
    }

    /**
     * Passes the display rotation to [binaryMessenger] and reports the
     * orientation when it has changed.
     */
    fun checkForDisplayChanges() {
        (binaryMessenger as StatefulCallback?)?.onRotationChanged(display.rotation)

        val newOrientation = currentOrientation()

        // orientation starts as null after the Activity constructor, so the first check always
        // counts as a change and reports.
        if (newOrientation != orientation as d_2?) {
            // Stored before posting, so a second check that runs before the posted task sees no
            // change and posts nothing more.
            orientation = newOrientation
            (mainHandler as Handler).post(OrientationTask(this, newOrientation, 0))
        }
    }

    /**
     * The display of the activity, or the default display.
     */
    @Suppress("DEPRECATION")
    val display: Display
        get() {
            val activity = activity as Activity
            // Activity.getDisplay exists only from API 30 and can return null, so older versions
            // and a null result fall back to the default display.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.display?.let {
                    return it
                }
            }

            return (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        }

    /**
     * Get current [d_2] of device.
     */
    fun currentOrientation(): d_2 {
        // Any rotation value outside the four constants is treated as PORTRAIT_UP.
        return when (display.rotation) {
            Surface.ROTATION_0 -> d_2.PORTRAIT_UP
            Surface.ROTATION_90 -> d_2.LANDSCAPE_LEFT
            Surface.ROTATION_180 -> d_2.PORTRAIT_DOWN
            Surface.ROTATION_270 -> d_2.LANDSCAPE_RIGHT
            else -> d_2.PORTRAIT_UP
        }
    }

    /**
     * Stops listening for orientation and display changes.
     */
    fun release() {
        (orientationEventListener as RotationEventListener?)?.disable()

        val displayManager = (activity as Activity).getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        displayManager.unregisterDisplayListener(displayListener as DisplayChangeListener)

        (mainHandler as Handler).removeCallbacks(displayCheckTask as HandlerTask)

        // After release, later checks still track orientation but no longer pass rotations to
        // binaryMessenger.
        binaryMessenger = null
    }
}
