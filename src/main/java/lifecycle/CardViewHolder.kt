package lifecycle

/**
 * A service's startup: [block] runs the startup steps, each adding its teardown to [items], which
 * the service runs in reverse when it stops.
 */
class CardViewHolder(
    val block: suspend (ArrayList<suspend () -> Unit>) -> Unit,
    val items: ArrayList<suspend () -> Unit>,
)
