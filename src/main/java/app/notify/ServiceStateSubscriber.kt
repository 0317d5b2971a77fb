package app.notify

/** The notification side's name for [bridge.ServiceSubscriber4]. */
typealias ServiceStateSubscriber = bridge.ServiceSubscriber4
