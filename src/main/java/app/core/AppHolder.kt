package app.core

import android.app.Application
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * The process-wide holder: the Application, the app's log, and a scope for work that outlives any
 * one screen or service. The other AppHolder names extend this class or hand on to it.
 */
open class AppHolder : CoroutineScope {
    override val coroutineContext: CoroutineContext get() = Companion.coroutineContext

    companion object : CoroutineScope {
        const val TAG = "AppHolder"

        @JvmField
        @Volatile
        var application: Application? = null

        @JvmField
        val INSTANCE = AppHolder()

        @JvmField
        val instance = INSTANCE

        override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

        @JvmStatic
        fun log(message: String) {
            Log.i(TAG, message)
        }
    }
}
