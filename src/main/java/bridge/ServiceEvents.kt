package bridge

import common.ServiceAction

/** The name CommonService uses for [events.ServiceEvents]. */
object ServiceEvents {
    @JvmStatic fun report(action: ServiceAction) = events.ServiceEvents.send(action)
}
