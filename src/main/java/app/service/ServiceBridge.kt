package app.service

/** Where messages from the background services go; [messageHandler] is told each one. */
object ServiceBridge {
    @JvmStatic
    var messageHandler: ((String) -> Unit)? = null
}
