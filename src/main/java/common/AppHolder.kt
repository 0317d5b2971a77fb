package common

/** The name the services, probes and handlers use for [app.core.AppHolder]. */
object AppHolder : app.core.AppHolder() {
    @JvmField val instance = this

    @JvmStatic fun log(message: String) = app.core.AppHolder.log(message)
}
