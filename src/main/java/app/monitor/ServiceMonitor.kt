package app.monitor

import android.content.Context
import service.PowerStateMonitor

/** The service monitor's name for [PowerStateMonitor]; [service] is its context. */
class ServiceMonitor(service: Context) : PowerStateMonitor(service) {
    val service: Context get() = context
}
