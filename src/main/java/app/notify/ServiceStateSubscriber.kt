package app.notify

/** The notification side's name for [bridge.ServiceChannelPlugin]. */
typealias ServiceStateSubscriber = bridge.ServiceChannelPlugin
