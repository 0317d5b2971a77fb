package service

import android.content.Context

/** Watches a service's power state for the core; [context] is the service. */
open class PowerStateMonitor(@JvmField val context: Context)
